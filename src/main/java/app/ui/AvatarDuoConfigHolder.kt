package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.settings.AvatarDuoConfig
import kotlin.jvm.internal.AFwS184S0000000_10

object AvatarDuoConfigHolder {
    val configLazy = LazyFactory2.createLazy<AvatarDuoConfig>(AFwS184S0000000_10.`get$arr$`(544))

    @JvmField
    val config = AvatarDuoConfig(7, "handwave", 7, 10)

    fun getConfig(): AvatarDuoConfig = configLazy.value
}
