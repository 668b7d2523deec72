/*
 * Shows a comment as a sticker: an avatar, a reply line with the user's name, and the comment text
 * with emoji rendering. Both constructors inflate the same layout. bindStruct fills the views from
 * the sticker's comment model and then starts observeState, which copies the state holder's alpha
 * and visibility onto this view while the lifecycle owner is started. Child views are looked up
 * lazily, after inflation has added them.
 */
package app.ui

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.comment.model.CommentVideoModel
import com.ss.android.ugc.aweme.servicimpl.EmojiViewServiceImpl
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct
import com.ss.android.ugc.aweme.tools.sticker.core.StickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.comment.CommentStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.comment.IEmojiViewService
import com.ss.android.ugc.tiktok.lite.R

class CommentStickerView : StickerView<CommentStickerModel> {
    companion object {
        /**
         * These are pixel offsets rounded from dp; the presenter uses them to place record-scene
         * stickers.
         */
        val horizontalOffset = DimensionUtils2.roundPx(DpConverter2.dpToPx(32))
        val verticalOffset = DimensionUtils2.roundPx(DpConverter2.dpToPx(150))
    }

    /**
     * stateHolder must be set before bindStruct, or observeState returns without observing
     * anything.
     */
    var stateHolder: ObservableState3<CommentStickerModel>? = null
    var lifecycleOwner: LifecycleOwner? = null
    private val avatarViewLazy = LazyFactory2.create {
        findViewById<AvatarImageView4>(R.id.av2)
    }

    private val commentTextViewLazy = LazyFactory2.create {
        findViewById<TuxTextView>(R.id.dw7)
    }

    private val commentTextView by commentTextViewLazy

    private val replyTextViewLazy = LazyFactory2.create {
        findViewById<TuxTextView>(R.id.dw8)
    }

    private val replyTextView by replyTextViewLazy

    fun observeState() {
        val toObserve = this.stateHolder ?: return
        toObserve.selectLive(StickerAlphaProperty3).observeWithState(
            lifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            alpha = it
        }
        toObserve.selectLive(StickerVisibleProperty).observeWithState(
            lifecycleOwner,
            Lifecycle.State.STARTED
        ) {
            // Hidden stickers use GONE, so they take no layout space.
            visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * Exposes the lazily found avatar view so loadAvatarJob can load into it.
     */
    fun getAvatarView() = avatarViewLazy.value

    constructor(context: Context) : super(context) {
        val from = layoutInflaterOf(context)
        from.inflate(R.layout.d74, this, true)
    }

    private fun setCommentMsg(msg: String?) {
        // Only right-to-left layouts change the gravity; otherwise the text view keeps its layout
        // gravity.
        if (RtlUtils4.isRtl(context)) {
            commentTextView.gravity = Gravity.RIGHT
        }
        commentTextView.text = msg
        val commentEmojiViewService =
            ServiceRegistry2.getService(IEmojiViewService::class.java, false)
                ?: run {
                    // Create the default implementation once when no service is registered
                    if (ServiceRegistry2.emojiViewServiceImpl == null) {
                        // The null check is repeated inside the lock so that two threads racing
                        // here create only one instance.
                        synchronized(IEmojiViewService::class.java) {
                            if (ServiceRegistry2.emojiViewServiceImpl == null) {
                                ServiceRegistry2.emojiViewServiceImpl = EmojiViewServiceImpl()
                            }
                        }
                    }
                    ServiceRegistry2.emojiViewServiceImpl!!
                }
        commentEmojiViewService.bindTo(commentTextView)
    }

    private fun setUserAvatar(avatarModel: UrlModel) {
        ImageLoader7.load(avatarViewLazy.value, avatarModel)
    }

    /**
     * An empty or null name leaves the reply text as it was.
     */
    private fun setUserName(userName: String?) {
        if (!TextUtils.isEmpty(userName)) {
            replyTextView.text = context.resources.getString(R.string.r5k, userName)
        }
    }

    /**
     * Each field is applied only when present and, for text, non-empty, so missing values keep
     * whatever the views already show.
     */
    fun bindComment(commentVideoModel: CommentVideoModel) {
        if (commentVideoModel.userAvatar != null) {
            setUserAvatar(commentVideoModel.userAvatar!!)
        }
        if (commentVideoModel.userName != null && !TextUtils.isEmpty(commentVideoModel.userName)) {
            setUserName(commentVideoModel.userName)
        }
        if (commentVideoModel.commentMsg != null && !TextUtils.isEmpty(commentVideoModel.commentMsg)) {
            setCommentMsg(commentVideoModel.commentMsg)
        }
    }

    /**
     * Throws ClassCastException if the sticker is not a CommentStickerModel.
     */
    override fun bindStruct(struct: InteractStickerStruct, sticker: StickerModel) {
        this.struct = struct
        val commentVideoModel = (sticker as CommentStickerModel).commentStickerModel
        if (commentVideoModel != null) {
            bindComment(commentVideoModel)
        }
        observeState()
    }

    /**
     * Inflates the same layout as the single-argument constructor, passing the host activity and
     * layer config to the base view.
     */
    constructor(c: HostActivity, koc: StickerLayerConfig) : super(c, koc) {
        val from = layoutInflaterOf(c)
        from.inflate(R.layout.d74, this, true)
    }

}
