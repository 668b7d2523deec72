/*
 * Dispatches one of nine editor callbacks chosen by kind, casting target and the argument p to the
 * types each branch expects. The branches cover font-size changes, hint views and bottom-bar
 * visibility on the publish preview scene, sticker style indexing, and syncing sticker timing and
 * highlight into an EditorSession. Each timing branch looks up a clip or caption by id, mutates it
 * and writes it back with an update call, because changing the object alone is not committed. Any
 * other kind returns null.
 */
package Y

import android.text.TextUtils
import android.view.View
import X.EditState3
import X.EditorSession
import X.InfoStickerItem
import X.PanelFontSizeListener
import X.PlaceholderSlot
import X.StickerLayer
import X.StickerStyleStore
import X.ViewUtils5
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.shortvideo.ui.VEVideoPublishPreviewScene
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS570S0100000_8

/**
 * Lambda for editor callbacks; [kind] selects the callback.
 */
public class EditorCallbackLambda(
    public var target: Any?,
    public val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Lets the publish preview scene be passed with its own static type. It forwards to the
     * primary constructor.
     */
    public constructor(scene: VEVideoPublishPreviewScene, kind: Int) : this(scene as Any?, kind)

    override operator fun invoke(p: Any?): Any? = when (kind) {
        0 -> { // applies the font size and refreshes the text preview
            val data = target as EditState3
            val v = p as Int
            data.setFontSize(v)
            val marker = data.fontStyleMarker
            if (marker != null) {
                // A non-null marker must be a PanelFontSizeListener or the cast throws. The panel
                // is flagged as changed, and its preview is re-rendered from the stored preview
                // state.
                val panel = (marker as PanelFontSizeListener).panel
                panel.fontSizeChanged = true
                val holder = panel.previewHolder
                holder.previewView.render(holder.previewState)
            }
            Unit
        }
        1 -> { // binds the cover frame and stores the given hint view
            val sc = target as VEVideoPublishPreviewScene; val v = p as View
            sc.bindCoverFrame(sc.findViewById(R.id.view_frame_cover))
            // The hint view is stored before refreshHints runs so that the refresh can see it.
            // Kind 2 does the same for privacyHint.
            sc.noAccountHint = v
            sc.refreshHints()
            null
        }
        2 -> { // binds the cover frame and stores the given hint view
            val sc = target as VEVideoPublishPreviewScene; val v = p as View
            sc.bindCoverFrame(sc.findViewById(R.id.view_frame_cover))
            sc.privacyHint = v
            sc.refreshHints()
            null
        }
        3 -> { // bottom bar visibility changed
            val sc = target as VEVideoPublishPreviewScene; val v = p as Boolean
            // Nothing happens when the requested state equals bottomBarShown, so repeated calls
            // with the same value are ignored.
            if (v != sc.bottomBarShown) {
                if (v) {
                    sc.showBottomBar()
                    // When the bar is shown, the close icon and close button get visibility 4 and
                    // all content is hidden. Hiding the bar sets only the close icon back to 0.
                    ViewUtils5.setVisibility(4, sc.closeIcon)
                    ViewUtils5.setViewVisibility(sc.closeButton, 4)
                    sc.setAllContentVisibility(false)
                } else {
                    sc.hideBottomBar()
                    ViewUtils5.setVisibility(0, sc.closeIcon)
                    sc.setAllContentVisibility(true)
                }
                sc.bottomBarShown = v
            }
            null
        }
        4 -> { // resets the style index and starts observing both sources
            if ((p as Number).toInt() == 0) {
                val s = target as StickerStyleStore
                // Any positive size gives 0, because 0 % size is 0; for example, with 3 styles the
                // index is 0. An empty styleOrder gives -1.
                s.currentIndex = if (s.styleOrder.isEmpty()) -1 else 0 % s.styleOrder.size
                val s2 = target as StickerStyleStore
                // Both sources are observed only when the argument is 0, each with its own
                // callback object (960 and 961), so other values leave the observers alone.
                s2.primarySource.observe(AwS570S0100000_8(s2, 960), true)
                s2.secondarySource.observe(AwS570S0100000_8(s2, 961), true)
            }
            Unit
        }
        5 -> { // syncs the sticker's audio clip timing
            val data = target as TextStickerData; val ec = p as EditorSession
            // Stickers with an empty nleUuid have no audio clip to sync and are skipped.
            if (!TextUtils.isEmpty(data.nleUuid)) {
                val clip = ec.audioClips().get(data.nleUuid)
                if (clip != null) {
                    clip.inPoint = 0L
                    clip.duration = data.audioTrackDuration
                    clip.startTime = data.startTime
                    // The end time is the start time plus the track duration. For example,
                    // startTime 1000 with audioTrackDuration 2500 gives endTime 3500, and inPoint
                    // is reset to 0.
                    clip.endTime = data.startTime + data.audioTrackDuration
                    ec.audioClips().updateAudioClip(clip)
                }
            }
            null
        }
        6 -> { // syncs the placeholder slot timing
            val data = target as TextStickerData; val ec = p as EditorSession
            val caption = ec.timeline().findCaption(data.placeholderSlotId)
            // Only a caption that is a PlaceholderSlot gets the UI start and end times. A missing
            // caption or one of another type is left unchanged.
            if (caption is PlaceholderSlot) {
                caption.startTime = data.uiStartTime
                caption.endTime = data.uiEndTime
                ec.timeline().updateCaption(caption)
            }
            null
        }
        7 -> { // marks the sticker's caption as emphasized
            val item = target as InfoStickerItem; val ec = p as EditorSession
            val caption = ec.timeline().findCaption(item.stickerData.uuid)
            if (caption != null) {
                // The highlight state holds the enum's ordinal, not the enum itself.
                caption.highlightState = StickerLayer.EMPHASIZED.ordinal
                ec.timeline().updateCaption(caption)
            }
            null
        }
        8 -> { // re-applies the sticker's caption
            val item = target as InfoStickerItem; val ec = p as EditorSession
            val caption = ec.timeline().findCaption(item.stickerData.uuid)
            // The caption is written back unchanged, which re-applies its current state to the
            // timeline.
            if (caption != null) ec.timeline().updateCaption(caption)
            null
        }
        else -> null
    }
}
