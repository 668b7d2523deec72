package app.ui

import com.ss.android.ugc.aweme.shortvideo.experiment.PostPageClickPostPredictionFriendsTabDataConfig
import kotlin.jvm.internal.AFwS191S0000000_15

object PostPredictionConfigHolder {
    val config = PostPageClickPostPredictionFriendsTabDataConfig()
    val configLazy: DeferredValue2<Any> = LazyFactory2.create(AFwS191S0000000_15.`get$arr$`(37))
}
