package app.ui

import com.ss.android.ugc.aweme.im.service.experiment.stickerset.TTIMLightInteractionSendStickerSetConfig
import kotlin.jvm.internal.AFwS184S0000000_10

object NudgeStickerSetConfigHolder {

    @JvmField
    val config = TTIMLightInteractionSendStickerSetConfig(
        44538806787L,
        44142529795L,
        "https://cdn.example/obj/im-resource/01_bigmoji_nudge.webp",
        0L
    )

    @JvmField
    val configLazy: DeferredValue2<Any> = LazyFactory2.createLazy(
        AFwS184S0000000_10.`get$arr$`(625)
    )

    @JvmStatic
    fun getConfig(): TTIMLightInteractionSendStickerSetConfig {
        return configLazy.value as TTIMLightInteractionSendStickerSetConfig
    }
}
