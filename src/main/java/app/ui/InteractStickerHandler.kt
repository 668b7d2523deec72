/*
 * Handles touches on interactive stickers. A tap is never consumed. A drag opens a popup at the
 * touch point, with an action for the sticker, logs a music sticker click and enables the poll
 * gesture listener.
 */
package app.ui

import android.content.Context
import android.graphics.PointF
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct

/**
 * 贴纸点击处理器
 */
class InteractStickerHandler(
    val context: Context?,
    val shareParams: ShareParams?,
    val aweme: Aweme?,
    val activity: HostActivity
) : StickerTouchListener {

    /**
     * Always returns false, so taps are left for other handlers.
     */
    override fun onClick(sticker: InteractStickerStruct): Boolean {
        return false
    }

    override fun onDrag(sticker: InteractStickerStruct, point: PointF): Boolean {
        if (context == null) {
            return false
        }

        // The popup is shown only when isRedirectPathDisabled() returns true; otherwise the drag
        // is not consumed.
        if (!MusicStickerRouter.isRedirectPathDisabled()) {
            return false
        }

        // The holder starts empty because the popup does not exist yet; onCreated fills it, so the
        // action can reach the popup later.
        val popupHolder = ValueBox<Popup?>()
        StickerUtils.showPopup(
            activity,
            BubbleParams(
                key = sticker.type,
                point = point,
                actionProvider = StickerActionProvider(
                    context,
                    sticker,
                    shareParams,
                    aweme,
                    popupHolder
                ),
                onCreated = { popup ->
                    popupHolder.value = popup
                }
            )
        ) { it }

        // Missing aweme or share fields are passed to addParam as null.
        EventTracker.trackEvent("music_sticker_click", EventsBuilder()
            .addParam("enter_from", shareParams?.enterInfo?.enterFrom)
            .addParam("group_id", aweme?.groupId)
            .addParam("author_id", aweme?.let { getAuthorUid(it) })
            .addParam("music_id", sticker.musicStickerStruct?.musicId)
            .eventParams)

        shareParams?.pollGestureListener?.setEnabled(true)

        // Returning true marks the drag as consumed.
        return true
    }
}
