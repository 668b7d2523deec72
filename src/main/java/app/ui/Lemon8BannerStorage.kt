package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS199S0000000_21

object Lemon8BannerStorage {
    internal var repoSuffix: String = ""

    val repoLazy = lazy(AFwS199S0000000_21.`get$arr$`(581))
    val settingsLazy = lazy(AFwS199S0000000_21.`get$arr$`(580))

    fun getRepo(): Keva = Keva.getRepo("profile_lemon8_banner" + repoSuffix)
}
