/*
 * Holds the views and lazily built helpers for one emoji-slider sticker. The binder fills the
 * three nullable view fields after construction. The view model, animator and thumbnail helper are
 * each created on first access, with this holder as their argument. When the current user is the
 * author, init creates the view model at once and feeds it the aweme and, for share info of type
 * 2, converted insertions. loadAvatar requests the user's avatar thumbnail for a
 * SeekBarThumbTarget tied to the given seek bar.
 */
package app.ui

import android.content.Context
import android.widget.ImageView
import android.widget.SeekBar
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct

class EmojiSliderViewHolder(
    val struct: InteractStickerStruct,
    val context: Context,
    val aweme: Aweme?,
    val shareParams: ShareParams?,
    enableInteraction: Boolean,
    val onResult: (Boolean) -> Unit
) {
    var seekBar: SeekBar? = null

    var seekBarMarker: ImageView? = null

    var seekBarPopUpEmoji: ImageView? = null

    val emojiViewModel: Lazy<PollListener3> = LazyFactory2.create { PollListener3(this) }

    val animatorHolder: Lazy<PollAnimator> = LazyFactory2.create { PollAnimator(this) }

    val thumbnailHolder: Lazy<ThumbnailHolder> = LazyFactory2.create { ThumbnailHolder(this) }

    init {
        // The author's view model is bound to the aweme and, for type 2, its sticker details
        if (isCurrentUserAuthor()) {
            emojiViewModel.value.onAwemeChanged(aweme)
            if (shareParams != null) {
                val interactInfo = shareParams.interactStickerInfo
                // Null share info or any other type leaves the view model with only the aweme.
                if (interactInfo != null && interactInfo.type == 2) {
                    val insertions = StickerInsertionConverter.toInsertionList(interactInfo)
                    emojiViewModel.value.onDetailsLoaded(insertions)
                }
            }
        }
    }

    /**
     * Method checking if the current user is the aweme author.
     */
    fun isCurrentUserAuthor(): Boolean {
        return aweme?.author?.uid == ServiceLocator31.getAccountService().curUser.uid
    }

    /**
     * Loads the user's avatar thumbnail into the slider thumb target.
     */
    fun loadAvatar(user: User, seekBar: SeekBar) {
        val imageUrlModel = ImageUrlModelsKt.toImageUrlModel(user.avatarThumb)
        val request = ImageRequestFactory4.newRequest(imageUrlModel)
        request.context = context
        request.caller = "EmojiSliderInteractView"
        val thumbnailTarget = SeekBarThumbTarget(seekBar, this)
        request.prefetchWithListener(thumbnailTarget)
    }
}
