package app.ui

import com.ss.android.ugc.aweme.config.CCAnchorLandingPageFourthOpt
import kotlin.jvm.internal.AFwS199S0000000_21

object   AnchorLandingPageOptHolder {

    val defaultOpt = CCAnchorLandingPageFourthOpt(
        false,
        6.6f,
        false,
        false,
        0L,
        false
    )

    private val optLazy = lazy(AFwS199S0000000_21.`get$arr$`(451))

    fun getOpt(): CCAnchorLandingPageFourthOpt = optLazy.value as CCAnchorLandingPageFourthOpt
}
