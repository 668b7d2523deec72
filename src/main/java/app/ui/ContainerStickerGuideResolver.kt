package app.ui

import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AFwS213S0000000_32
import kotlin.jvm.internal.AFwS270S0000000_32
import kotlin.jvm.internal.AwS559S0100000_32
import kotlin.jvm.internal.AwS594S0100000_32

class ContainerStickerGuideResolver(
    val diContainer: DiContainer
) : StickerGuideResolver2 {

    override fun resolve(effect: Effect?): EffectRenderer {
        return resolveWith(effect, null, null)
    }

    override fun resolveWith(
        effect: Effect?,
        showPrompt: ShowGuidePrompt2?,
        dismissPrompt: GuideAction?
    ): EffectRenderer {
        return when {
            EffectUtils7.isStickerTextEffect(effect) -> StickerGuideHolder(effect, diContainer, AwS559S0100000_32(dismissPrompt, 671))
            EffectUtils7.isMusicBindEffect(effect) -> {
                if (EffectFlags.isGameControlEffect(effect)) {
                    StickerWarningPopupView(effect, diContainer, 0, AFwS213S0000000_32.`get$arr$`(196), AwS594S0100000_32(dismissPrompt, 481))
                } else {
                    StickerWarningPopupView(effect, diContainer, 0, AwS559S0100000_32(dismissPrompt, 672), AFwS270S0000000_32.`get$arr$`(244))
                }
            }
            else -> EmptyEffectRenderer(dismissPrompt)
        }
    }

    companion object {
        const val DEFAULT_PRIORITY = 0
    }
}
