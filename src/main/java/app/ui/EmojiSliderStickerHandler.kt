/*
 * Binds an emoji-slider sticker to the seek bar of a PollItemView and handles drag gestures on it.
 * bindSticker builds an EmojiSliderViewHolder and copies the view's seek bar, marker and popup
 * emoji into it. It then splits on authorship: the author gets a disabled bar showing the vote
 * average under an emoji thumb. A viewer with no recorded vote gets an enabled bar with listeners
 * and a running animator, and a viewer who has voted gets a disabled bar at that value with their
 * avatar loaded as the thumb. onStickerDrag opens a result popup and logs an event, and does so
 * only for the author.
 */
package app.ui

import Y.EmojiSliderTouchListener
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct

/**
 * Context, share parameters and the interaction flag are handed unchanged to each
 * EmojiSliderViewHolder built in bindSticker, and onVoteResult becomes the holder's result
 * callback.
 */
class EmojiSliderStickerHandler(
    val context: Context,
    val shareParams: ShareParams?,
    val activity: HostActivity,
    val aweme: Aweme?,
    val isStoryFeed: Boolean,
    val container: ViewGroup?,
    val onVoteResult: (Boolean) -> Unit,
    val enableInteraction: Boolean,
) : InteractStickerBinder {

    /**
     * Determines if the current user is the author of the aweme.
     */
    fun isCurrentUserAuthor(): Boolean {
        // Authorship compares the aweme author's uid with the current user's uid; with a null
        // aweme or author this is true only when the current uid is also null.
        return aweme?.author?.uid == ServiceLocator31.getAccountService().curUser.uid
    }

    override fun bindSticker(struct: InteractStickerStruct, view: PollItemView) {
        val viewGroup = container
        if (viewGroup != null) {
            // Disabling child and padding clipping lets children of the container draw outside its
            // bounds.
            viewGroup.clipChildren = false
            viewGroup.clipToPadding = false
        }

        val viewHolder = EmojiSliderViewHolder(struct, context, aweme, shareParams, enableInteraction, onVoteResult)
        val curUser = (ServiceLocator31.getAccountService() as AccountUserServiceImpl).curUser
        // Without slider data nothing is bound, but the holder already exists, so its author-side
        // init work has already run.
        if (struct.emojiSliderStickerStruct == null) {
            return
        }
        viewHolder.seekBar = view.seekBar
        viewHolder.seekBarMarker = view.seekBarMarker
        viewHolder.seekBarPopUpEmoji = view.seekBarPopUpEmoji
        // Later steps use safe calls on seekBar, but returning here leaves a view without a seek
        // bar entirely untouched.
        if (viewHolder.seekBar == null) {
            return
        }

        if (RtlUtils4.isRtl(context)) {
            viewHolder.seekBar?.layoutDirection = View.LAYOUT_DIRECTION_RTL
        }

        if (viewHolder.isCurrentUserAuthor()) {
            /**
             * Creator-owned slider results stay read-only
             */
            viewHolder.seekBar?.isEnabled = false
            // A missing average falls back to 0, and when no emoji is given a fixed default emoji
            // is drawn as the thumb.
            val voteAverage = struct.emojiSliderStickerStruct?.voteAverage ?: 0L
            val result = struct.emojiSliderStickerStruct?.answerCount
            val emoji = struct.emojiSliderStickerStruct?.emojiContent ?: "\uD83D\uDE0D"
            // 24 dp is converted to pixels and passed through DimensionUtils2, and the result sets
            // the width and height of the thumb bitmap.
            val thumbWidthHeight = DpConverter2.toPixels(24)
            val thumbNewWidthHeight = DimensionUtils2.toPixels(thumbWidthHeight)
            val thumbBitmap = view.createThumb(thumbNewWidthHeight, emoji)
            val drawable = BitmapDrawable(AppContextProvider.getResources(), thumbBitmap)
            viewHolder.seekBar?.thumb = drawable
            // The average is shown only when LikesVisibility accepts the answer count; otherwise
            // the bar rests at 0.
            if (LikesVisibility.isValid(result)) {
                viewHolder.seekBar?.progress = voteAverage.toInt()
            } else {
                viewHolder.seekBar?.progress = 0
            }
        } else {
            // The touch listener is added for story posts or when interaction is enabled, and the
            // seek change listener below is added only when there is no recorded vote.
            if (StoryUtils.isStory(aweme) || enableInteraction) {
                viewHolder.seekBar?.setOnTouchListener(EmojiSliderTouchListener(viewHolder, 11))
            }
            val voteVal = struct.emojiSliderStickerStruct?.voteVal
            // A null voteVal leaves the bar enabled and wires EmojiSliderChangeListener with both
            // the holder and the view. Reading animatorHolder.value creates the animator on first
            // use before it is started.
            if (voteVal == null) {
                viewHolder.seekBar?.isEnabled = true
                viewHolder.seekBar?.let { seekBar ->
                    ViewUtils5.setOnSeekBarChangeListener(seekBar, EmojiSliderChangeListener(viewHolder, view))
                }
                viewHolder.animatorHolder.value.start()
            } else {
                /**
                 * Viewers see locked results after voting
                 */
                viewHolder.seekBar?.isEnabled = false
                viewHolder.seekBar?.let { seekBar ->
                    viewHolder.loadAvatar(curUser, seekBar)
                }
                // The stored vote becomes the progress, or 0 if it reads as null at this point.
                viewHolder.seekBar?.progress = struct.emojiSliderStickerStruct?.voteVal ?: 0
            }
        }
    }

    /**
     * Clicks are never consumed by this handler.
     */
    override fun onStickerClick(struct: InteractStickerStruct): Boolean {
        return false
    }

    override fun onStickerDrag(struct: InteractStickerStruct, point: PointF): Boolean {
        if (struct.emojiSliderStickerStruct == null) {
            return false
        }

        // Only the author gets the popup
        if (isCurrentUserAuthor()) {
            // 1. Create a ValueBox wrapper to hold the Popup instance, allowing the
            //    callback and the dismiss target to share the window instance reference.
            val popupWindow = ValueBox<Popup2>()

            // 2. Create the actions callback listener.
            val callback = EmojiSliderCallback(this, struct, popupWindow)

            // 3. Construct configuration parameters containing event types, touch coords,
            //    callback, and dismiss target
            val params = BubbleParams(struct.type, point, callback, { popupWindow.value })

            // 4. Display popup window
            StickerUtils2.showPopup(activity, params) {}
            // Analytics tracking for results page
            aweme?.let { safeAweme ->
                if (!safeAweme.isTikTokStory || !isStoryFeed) {
                    // The event is skipped only when the aweme is a story shown in the story feed.
                    // For example, a story opened elsewhere is still logged, with story_type 1.
                    val eventParams = EventParams3().apply {
                        putInt(if (safeAweme.isTikTokStory) 1 else 0, "story_type")
                        putSanitized("group_id", safeAweme.aid)
                        putSanitized("author_id", safeAweme.author?.uid ?: "")
                        putSanitized("sticker_type", StickerTypeUtils2.getStickerTypes(safeAweme))
                        putLong(safeAweme.statistics?.playCount ?: 0L, "vv_cnt")
                    }
                    EventLogger13.trackEventAll("enter_interactive_sticker_result_list", eventParams.params)
                }
            }
            // True marks the drag as consumed by the author's popup; viewers and stickers without
            // slider data get false.
            return true
        }
        return false
    }
}
