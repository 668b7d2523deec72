/*
 * Gesture policy under which stickers with no info-sticker model, and the info sticker whose uuid
 * matches the editor's root node, cannot be moved, rotated or scaled, while any other info sticker
 * can. Gestures may always start, but no sticker can be selected or deleted through this policy.
 */
package app.ui

import android.graphics.RectF
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel

/*
 * 信息贴纸手势过滤器
 *
 * 对当前选中的信息贴纸以及非信息贴纸，旋转、缩放、平移均返回 false
 */
class InfoStickerGestureFilter(
    val stickerHost: StickerEditorHost2
) : StickerGesturePolicy {

    override fun canStartGesture(): Boolean = true

    /**
     * 非信息贴纸返回 true；信息贴纸在其 uuid 与编辑器当前节点 uuid 相同时返回 true
     */
    fun isSelectedSticker(stickerId: Int): Boolean {
        val engine = stickerHost.getStickerEngine()
        // If the engine is null, the lookup yields null and falls into the else branch, so every
        // transform is then refused.
        val selectedId = engine?.getStickerAt(stickerId)
        return when (selectedId) {
            is InfoStickerModel -> selectedId.uuid == stickerHost.getEditorContext()?.getRootNode()?.uuid
            else -> true
        }
    }

    /**
     * 根据 isSelectedSticker 决定旋转、缩放、平移
     */
    override fun canTransform(
        dx: Float,
        dy: Float,
        stickerId: Int,
        rect: RectF,
        dragEventType: StickerType4
    ): Boolean = !isSelectedSticker(stickerId)

    override fun canRotate(
        rotation: Float,
        stickerId: Int,
        rect: RectF
    ): Boolean = !isSelectedSticker(stickerId)

    override fun canScale(
        scale: Float,
        stickerId: Int,
        rect: RectF
    ): Boolean = !isSelectedSticker(stickerId)

    override fun canSelect(stickerId: Int): Boolean = false

    override fun canDelete(stickerId: Int): Boolean = false
}
