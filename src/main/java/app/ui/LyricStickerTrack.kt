/*
 * Gesture handler for the lyric sticker track. It accepts only slots on enabled lyric tracks and
 * finds presenters by uuid. It also narrows hit testing so the parent check runs only for lyric
 * stickers that overlap text stickers.
 */
package app.ui

import android.view.MotionEvent
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel

/**
 * 歌词贴纸轨道手势处理，轨道类型为 [PlayerType2.LYRIC_STICKER]。
 *
 * 额外覆写 [hitTest]：仅歌词贴纸且满足 [LyricStickerUtils.overlapsTextStickers] 时才交给父类判断。
 */
class LyricStickerTrack(
    hostLifecycleOwner: HostLifecycleOwner,
    canvasViewModel: CanvasViewModel,
    diContainer: DiContainer
) : StickerGestureHandler3(hostLifecycleOwner, canvasViewModel, diContainer) {

    override val trackType: PlayerType2 = PlayerType2.LYRIC_STICKER

    /**
     * 已启用的歌词轨道才接受。
     */
    override fun isTrackSlotAccepted(track: NLETrack?, slot: NLETrackSlot?): Boolean {
        if (track == null) return false
        if (slot == null) return false
        // Unlike the info track, the enabled check here always applies, and the slot's content is
        // not inspected beyond being non-null.
        if (!track.enable) return false
        return TrackUtils.isLyricTrack(track)
    }

    override fun findStickerByUuid(uuid: String): BaseStickerPresenter2<StickerModel>? {
        return stickerEngineApi2
            ?.stickerTracks
            ?.find { it.stickerModel.uuid == uuid }
    }

    override fun hitTest(event: MotionEvent?, slot: NLETrackSlot?): Boolean {
        // A null slot, or a slot without a uuid, is never hit.
        val slotUuid = slot?.uuid ?: return false
        // The slot's uuid is used as the id for the engine lookup; a missing engine API or unknown
        // id means no hit.
        val model = stickerEngineApi2
            ?.findStickerById(slotUuid)
            ?: return false
        if (model !is LyricStickerModel) return false
        // The overlap check runs with includeBackground set to false. A lyric sticker that fails
        // it is rejected before the parent's geometry test.
        if (!LyricStickerUtils.overlapsTextStickers(model, includeBackground = false)) return false

        return super.hitTest(event, slot)
    }
}
