package app.ui

import com.ss.android.ugc.aweme.experiment.CollectionAddVideosNullProtectExpModel
import kotlin.jvm.internal.AFwS187S0000000_12

object CollectionExpConfig {

    val defaultExpModel = CollectionAddVideosNullProtectExpModel(false, 0, null)

    val expLazy = lazyv(AFwS187S0000000_12.`get$arr$`(95))
}
