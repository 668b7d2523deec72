package app.ui

import com.ss.android.ugc.aweme.experiment.PhotoModeBannerLearnMoreConfig
import kotlin.jvm.internal.AFwS200S0000000_22

public object BannerLearnMoreConfigHolder {
    public val learnMoreConfig: PhotoModeBannerLearnMoreConfig =
        PhotoModeBannerLearnMoreConfig("", "", "")

    public val learnMoreLazy = lazy(AFwS200S0000000_22.`get$arr$`(55))
}
