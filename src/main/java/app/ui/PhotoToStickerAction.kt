package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.ICommentFakeInputAbility
import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.comment.model.PhotoToStickerExtra
import com.ss.android.ugc.aweme.feed.model.Aweme

/**
 * 长按评论 => 转贴纸 action.
 *
 * 取输入框能力的值一并传给 onPhotoToSticker, 随后关闭长按面板.
 */
class PhotoToStickerAction(
    val fragment: CommentLongPressFragment,
    val menuActions: CommentMenuActions?,
    val comment: Comment?,
    val useStickerTypeView: Boolean,
    val isAppSpecialTags: String?,
    val aweme: Aweme?,
    val secondTag: String?,
    val secondIndex: Int,
    val context: Context
) : () -> Unit {

    /**
     * The fake input ability is looked up in the fragment's scope.
     */
    override fun invoke() {
        val fakeInputView: ICommentFakeInputAbility? =
                AbilityLookup.findInputAbility(
                        fragment,
                        AbilityScope.forFragment(fragment, null))
        // rv is null when no input ability is found, and it is passed on as null.
        val rv = fakeInputView?.intentionRv()

        // With no menuActions nothing is prepared or sent, but the panel is still dismissed at the
        // end. Otherwise sticker entry is prepared first, and only if a top activity exists.
        menuActions?.let { actions ->
            ActivityStack2.top()?.activity?.let { StickerEntryHelper.prepare(it) }
            // The second flag is true only when isAppSpecialTags equals "graphic_detail"; null or
            // any other value gives false.
            actions.onPhotoToSticker(
                    comment,
                    PhotoToStickerExtra(
                            useStickerTypeView,
                            isAppSpecialTags == "graphic_detail",
                            aweme,
                            rv,
                            secondTag,
                            secondIndex
                    )
            )
        }

        // Runs whether or not a sticker action was sent.
        LongPressPanelHelper.dismissLongPressPanel(context)
    }
}
