/*
 * Gesture handler for the info sticker track. It supplies fixed X and Y offsets, a filter that
 * decides which track slots it handles, and a uuid lookup into the sticker engine's presenters.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel

/**
 * 信息贴纸轨道手势处理，轨道类型为 [PlayerType2.INFO_STICKER]。
 */
class InfoStickerTrack(
    hostLifecycleOwner: HostLifecycleOwner,
    canvasViewModel: CanvasViewModel,
    diContainer: DiContainer
) : StickerGestureHandler3(hostLifecycleOwner, canvasViewModel, diContainer) {

    override val trackType: PlayerType2 = PlayerType2.INFO_STICKER

    /**
     * Both offsets are computed the same way, from 10, once when the handler is built.
     */
    private val offsetX = DimensionUtils2.toPixels(DpConverter2.toPx(10))

    private val offsetY = DimensionUtils2.toPixels(DpConverter2.toPx(10))

    override fun getOffsetY(): Int {
        return offsetY
    }

    override fun getOffsetX(): Int {
        return offsetX
    }

    /**
     * 贴纸轨道且槽位携带贴纸内容时接受；开关打开时还要求轨道已启用。
     */
    override fun isTrackSlotAccepted(track: NLETrack?, slot: NLETrackSlot?): Boolean {
        if (track == null) return false
        if (slot == null) return false

        // The setting is read again on every call and defaults to true, so the enabled check
        // applies unless the setting turns it off.
        val isEnable = SettingsManager2.getPrimaryProvider()
            .getBoolean(31744, "enable_ep_text_sticker_track_enable_check", true, true)
        if (isEnable) {
            if (!track.enable) return false
        }

        // Both must hold: a sticker track alone is rejected if its slot has no sticker content.
        return TrackUtils.isStickerTrack(track) && TrackUtils.hasStickerContent(slot)
    }

    override fun findStickerByUuid(uuid: String): BaseStickerPresenter2<StickerModel>? {
        // Returns the first presenter with a matching uuid, or null when the engine API is missing
        // or nothing matches.
        return stickerEngineApi2
            ?.stickerTracks
            ?.find { it.stickerModel.uuid == uuid }
    }
}
