package app.ui

import com.ss.android.ugc.aweme.music.model.getMusicId
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AFwS228S0000000_7

class ReportStickerEventTask(
    val context: ShortVideoContext,
    val effect: Effect?,
    val stickerIds: List<String>?
) : BaseTask8() {

    override fun execute(container: DiContainer): Any {
        val event = if (PreviewFeatureGate.isEnabled()) {
            EventFactory4.create(
                ServiceLocator30.INSTANCE,
                null
            )
        } else {
            EventFactory4.create(
                ServiceLocator30.INSTANCE,
                AFwS228S0000000_7.`get$arr$`(163)
            )
        }
        val creativeModel = context.creativeModel
        val interactStickerId =
            stickerIds?.let { ListUtils17.firstItem(it) }
        val effectId = effect?.effectId
        event.setParams(
            mapOfPairs(
                "source_category" to (context.shootWay ?: ""),
                "music_id" to (creativeModel.musicBuzModel.music?.let {
                    getMusicId(it)
                } ?: ""),
                "sticker_id" to (
                    if (context.presetEffectId.hasText()) {
                        context.presetEffectId
                    } else if (interactStickerId.hasText()) {
                        interactStickerId
                    } else if (effectId.hasText()) {
                        effectId
                    } else {
                        ""
                    }
                    )
            )
        )
        return event
    }
}
