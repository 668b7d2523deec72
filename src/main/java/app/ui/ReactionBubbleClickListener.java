/*
 * Handles clicks for two kinds of owner, using a 700 ms debounce from the parent and dispatching
 * on kind. For kinds 0-1, contextRef is a reaction-bubble cell and ref is the tapped user: a head
 * click notifies the cell and reports the click, and a user click also posts an enter-profile
 * event and routes to the user's profile. For kinds 2-3, contextRef is a description assem and ref
 * is a description item: the handler reports the click and asks the assem to open the comment
 * author's profile. Every handler does nothing when the clicked view is null.
 */
package app.ui;

import android.view.View;

import com.bytedance.router.SmartRoute;
import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.aweme.comment.bubble.cell.ReactionBubbleContentCell;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.commentv2.commentlist.powercell.titledesc.DescContentPowerAssem;
import com.ss.android.ugc.aweme.profile.model.User;

/**
 * Click listener used for reaction-bubble clicks (kinds 0-1)
 * and for description name/avatar clicks (kinds 2-3), with a 700 ms debounce window.
 */
public class ReactionBubbleClickListener extends DebouncedClickListener {

    /**
     * Kinds 0-1 cast this to User without a null check; kinds 2-3 cast it to DescItem and accept
     * null.
     */
    public Object ref;

    /**
     * Owner of the click: a ReactionBubbleContentCell for kinds 0-1 and a DescContentPowerAssem
     * for kinds 2-3, cast without any check.
     */
    public Object contextRef;

    public final int kind;

    /**
     * The owner is the first argument and the clicked item the second, the reverse of the field
     * order above.
     */
    public ReactionBubbleClickListener(Object contextRef, Object ref, int kind) {
        super(700L);
        this.contextRef = contextRef;
        this.ref = ref;
        this.kind = kind;
    }

    @Override
    public final void onDebouncedClick(View view) {
        switch (kind) {
            case 0:
                onReactionHeadClick(this, view);
                return;
            case 1:
                onReactionUserClick(this, view);
                return;
            case 2:
                onDescNameClick(this, view);
                return;
            case 3:
                onDescAvatarClick(this, view);
                return;
            // Kinds outside 0-3 fall back to the parent's click handling.
            default:
                super.onDebouncedClick(view);
        }
    }

    /** kind 0: reaction-bubble head click -> notifies the cell and reports the user click. */
    public static final void onReactionHeadClick(ReactionBubbleClickListener listener, View view) {
        if (view != null) {
            ((ReactionBubbleContentCell) listener.contextRef).onHeadViewClicked(view);
            ((ReactionBubbleContentCell) listener.contextRef)
                    .reportUserClick((User) listener.ref, ((ReactionBubbleContentCell) listener.contextRef).getAnchorBindInfo());
        }
    }

    /** kind 1: reaction-bubble user click -> reports and opens the user's profile; the current user is ignored. */
    public static final void onReactionUserClick(ReactionBubbleClickListener listener, View view) {
        if (view != null) {
            ReactionBubbleContentCell cell = (ReactionBubbleContentCell) listener.contextRef;
            User tapped = (User) listener.ref;
            AnchorBindInfo anchorBindInfo = cell.getAnchorBindInfo();
            // Tapping the current user skips the whole branch: no event, no click report and no
            // navigation.
            if (!UserUtils.isCurrentUser(tapped.getUid())) {
                // The enter-profile event needs the anchor bind info, but the click report and the
                // profile route below run even when it is null.
                if (anchorBindInfo != null) {
                    EnterProfileParams params = new EnterProfileParams();
                    params.setAweme(anchorBindInfo.aweme);
                    String enterFrom = anchorBindInfo.enterFrom;
                    // A null enterFrom becomes "", so the event never carries a null enter_from.
                    params.enterFrom = enterFrom == null ? "" : enterFrom;
                    params.enterMethod = "click_head";
                    params.enterModule = "bullet";
                    params.pageType = "bullet";
                    params.followStatus = tapped.getFollowStatus();
                    Object event = AwemeEventFactory.INSTANCE.createEnterProfileEvent(anchorBindInfo.aweme, params);
                    EventParamsHelper.fillCommonParams(anchorBindInfo.aweme, event);
                    ((EnterProfileEvent) event).post();
                }
                cell.reportUserClick(tapped, anchorBindInfo);
                SmartRoute router = SmartRouter.buildRoute(cell.itemView.getContext(),
                        StringBuilderPool.release(StringBuilderPool.obtain()
                                .append("aweme://user/profile/").append(tapped.getUid())));
                router.withParam("sec_user_id", tapped.getSecUid());
                router.open();
            }
        }
    }

    /** kind 2: description name click -> report and open the comment author's profile. */
    public static final void onDescNameClick(ReactionBubbleClickListener listener, View view) {
        if (view != null) {
            // The click is reported before the user is resolved, so it is counted even when no
            // user is found below.
            EventReporter41.reportClick(((DescContentPowerAssem) listener.contextRef).getCommentSource(),
                    "click_username");
            DescContentPowerAssem assem = (DescContentPowerAssem) listener.contextRef;
            DescItem descItem = (DescItem) listener.ref;
            Comment comment;
            User user = null;
            // The user stays null when the item or its descStruct is null; openProfile is called
            // with that null.
            if (descItem != null
                    && (comment = descItem.descStruct) != null) {
                user = comment.getUser();
            }
            // The event label ("click_username") and the openProfile label ("click_name") are
            // different strings.
            assem.openProfile(user,
                    "click_name", (DescItem) listener.ref);
        }
    }

    /** kind 3: description avatar click -> report and open the comment author's profile. */
    public static final void onDescAvatarClick(ReactionBubbleClickListener listener, View view) {
        // Same as the name click except for the labels: "click_avatar" for the report and
        // "click_head" for openProfile.
        if (view != null) {
            EventReporter41.reportClick(((DescContentPowerAssem) listener.contextRef).getCommentSource(),
                    "click_avatar");
            DescContentPowerAssem assem = (DescContentPowerAssem) listener.contextRef;
            DescItem descItem = (DescItem) listener.ref;
            Comment comment;
            User user = null;
            if (descItem != null
                    && (comment = descItem.descStruct) != null) {
                user = comment.getUser();
            }
            assem.openProfile(user,
                    "click_head", (DescItem) listener.ref);
        }
    }
}
