/*
 * Adapts a DefaultCommentPageContainerFragment to the CommentViewHost interface by reading the
 * fragment's page params, host context and views, and by forwarding user actions. Digging, raising
 * the keyboard, opening image comments and opening a reply's detail page are not done here. Each
 * time, the fragment's ability host is looked up through AbilityScope, and then AbilityLookup
 * finds the comment-list or fake-input ability and the call is passed to it. When no ability is
 * found, the action is dropped.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.ICommentFakeInputAbility;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.commentv2.commentlist.viewmodel.ICommentListVMAbility;
import com.ss.android.ugc.aweme.commentv2.commentpage.commonvideo.DefaultCommentPageContainerFragment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.tiktok.lite.R;

public final class CommentPageAbility implements CommentViewHost {
    /**
     * Every method reads from or acts on this fragment, so the adapter lives only as long as the
     * fragment is usable.
     */
    public final DefaultCommentPageContainerFragment fragment;

    public CommentPageAbility(DefaultCommentPageContainerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean hasValidAweme() {
        // The result is false when the page params are missing, when they hold no aweme, or when
        // AwemeGuard rejects it.
        CommentPageParams holder = this.fragment.pageParams;
        Aweme hold = holder != null ? holder.getAweme() : null;
        return hold != null && AwemeGuard.isValid(hold, false);
    }

    @Override
    public final CommentHostContext getHostContext() {
        return this.fragment.hostContext;
    }

    @Override
    public final void closePage() {
        this.fragment.closeCommentPage();
    }

    @Override
    public final CommentPageParams getDataHolder() {
        return this.fragment.pageParams;
    }

    /**
     * The height is 0 when the fragment has no view yet or the header view is not in its layout,
     * so callers never get null.
     */
    @Override
    public final Integer getHeaderHeight() {
        View view = this.fragment.getView();
        View header;
        int height;
        if (view != null && (header = view.findViewById(R.id.h66)) != null) {
            height = header.getHeight();
        } else {
            height = 0;
        }
        return Integer.valueOf(height);
    }

    @Override
    public final boolean isShowing() {
        // The page counts as showing only when the fragment is showing and its content is visible
        // as well.
        return this.fragment.isShowing() && this.fragment.isContentVisible();
    }

    @Override
    public final void diggComment(Comment comment) {
        // A null comment is ignored before any ability lookup.
        if (comment == null) {
            return;
        }
        AbilityHost host = AbilityScope.getHost(this.fragment, null);
        ICommentListVMAbility ability = AbilityLookup.findCommentListAbility(this.fragment, host);
        if (ability != null) {
            ability.diggComment(comment);
        }
    }

    @Override
    public final void onActionClick(Integer actionType, String commentId) {
        // actionType is unboxed here, so callers must pass a non-null value, and any type not
        // matched below is ignored.
        int type = actionType;
        if (type == CommentClickType.CLICK_RAISE_KEYBOARD.getActionType()) {
            // The keyboard is raised only while the page is both showing and visible, which is the
            // same test as isShowing.
            if (this.fragment.isShowing() && this.fragment.isContentVisible()) {
                AbilityHost host = AbilityScope.getHost(this.fragment, null);
                ICommentFakeInputAbility ability = AbilityLookup.findFakeInputAbility(this.fragment, host);
                if (ability != null) {
                    ability.raiseKeyboard();
                }
            }
        } else if (type == CommentClickType.CLICK_IMAGE_COMMENT.getActionType()) {
            // The image-comment entry follows the same visibility rule as raising the keyboard.
            if (this.fragment.isShowing() && this.fragment.isContentVisible()) {
                AbilityHost host = AbilityScope.getHost(this.fragment, null);
                ICommentFakeInputAbility ability = AbilityLookup.findFakeInputAbility(this.fragment, host);
                if (ability != null) {
                    ability.openImageComment();
                    return;
                }
            }
        } else if (type == CommentClickType.CLICK_REPLY.getActionType()) {
            // Opening a reply's detail page needs both a live context and a comment id, and
            // nothing happens when either is null.
            Context context = this.fragment.getContext();
            if (context != null && commentId != null) {
                AbilityHost host = AbilityScope.getHost(this.fragment, null);
                ICommentListVMAbility ability = AbilityLookup.findCommentListAbility(this.fragment, host);
                if (ability != null) {
                    ability.openCommentDetail(context, commentId);
                    return;
                }
            }
        }
    }
}
