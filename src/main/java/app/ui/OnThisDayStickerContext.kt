/*
 * Gathers what the On This Day sticker scene needs for one card: host view and scene, media,
 * canvas size, the injected edit model and sticker state, the style store, and the localized
 * title, subtitle and creation-time strings. OnThisDayStickerScene builds one and reads and writes
 * its textStickers list while editing.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.sticker.StickerContainerService
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.component.sticker.styles.OnThisDayStickerStateGlobal
import com.ss.android.ugc.tiktok.lite.R

class OnThisDayStickerContext(
    val view: View,
    val scene: Scene,
    val media: ForwardMedia,
    val canvasWidth: Int,
    val height: Int,
    diContainer: DiContainer,
    val onClose: () -> Unit
) : DiContainerOwner {
    override val diContainer: DiContainer = diContainer

    /**
     * Both delegates resolve through diContainer, so it must be assigned first; the override above
     * runs earlier because properties initialize in declaration order.
     */
    val model: VideoPublishEditModel by this.diContainer.get()
    private val onThisDayStickerStateGlobal: OnThisDayStickerStateGlobal by this.diContainer.get()

    val sceneStateHolder = StickerContainerService.LIZ().LJIL()
    val container = view.findViewById<FrameLayout>(R.id.vh1)
    val titleText = view.context.getString(R.string.lz5)
    val subtitleText = view.context.getString(R.string.lz4)
    /**
     * Multiplying by 1000L makes the product a Long before it is formatted.
     */
    val createTimeText = utils.getTimeFormatOnThisDay(media.createTime * 1000L)

    val styleStore: StickerStyleStore = media.getOrCreate<StickerStyleStore> {
        StickerStyleStore(
            stateGlobal = onThisDayStickerStateGlobal,
            scene = scene
        )
    }

    var textStickers: MutableList<TextStickerModel> = ArrayList()

    companion object {
        private val utils = OnThisDayUtils()
    }

}
