/*
 * Handles two clicks in the messaging UI, chosen by $t, with the slots reordered at construction.
 * Kind 0 records a click on a recent activity in the repository. When the card slot's content view
 * yields an ability, it then opens that activity with the ids, the Aweme and the creator's
 * nickname. Kind 1 expands a chat top tip: it reports false to a callback and pins the tip content
 * and icon at the content's current top offset. It animates the change with an auto transition,
 * lets the text show up to ten lines with clickable links, and gives the close icon a new click
 * listener.
 */
package Y;

import X.ChatTopTipView;
import X.InterpolatorFactory3;
import X.RecentActivityInfo;
import X.RecentActivityServiceHolder;
import X.ViewUtils5;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.im.common.model.BaseContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.messagelist.RecentActivityCardUISlot;
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListRecentActivityAbility;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function1;

public class ACListenerS41S0400000_10 implements View.OnClickListener {
    public final int $t;
    public Object l0;
    public Object l1;
    public Object l2;
    public Object l3;

    // The arguments are stored in a different order than they are passed.
    public ACListenerS41S0400000_10(Object first, Object second, Object third, Object fourth, int kind) {
        // Example: a call with arguments a, b, c and d leaves l0 as d, l1 as c, l2 as a and l3 as
        // b, so kind 0 expects the activity info fourth and the card slot third.
        $t = kind;
        l0 = fourth;
        l1 = third;
        l2 = first;
        l3 = second;
    }

    public static final void onClick$0(ACListenerS41S0400000_10 listener, View view) {
        // The click is recorded before the content view is checked, so it counts even when no
        // ability is available to open the activity.
        RecentActivityServiceHolder.getService().getActivityRepository()
                .onActivityClicked(((RecentActivityInfo) listener.l0).getActivityType());
        MessageListRecentActivityAbility value = (MessageListRecentActivityAbility) ((RecentActivityCardUISlot) listener.l1).contentView
                .getValue();
        if (value != null) {
            Context context = ((View) listener.l2).getContext();
            String awemeId = String.valueOf(((RecentActivityInfo) listener.l0).getAwemeId());
            Aweme aweme = ((RecentActivityCardUISlot) listener.l1).recentAweme;
            String creatorUserId = String.valueOf(((RecentActivityInfo) listener.l0).getCreatorUserId());
            BaseContact user = (IMUser) listener.l3;
            // The nickname is optional; a null user in l3 passes null to openRecentActivity.
            String nickName = user != null ? user.getNickName() : null;
            value.openRecentActivity(context, awemeId, ((RecentActivityInfo) listener.l0).getActivityType(), aweme,
                    creatorUserId, nickName);
        }
    }

    public static final void onClick$1(ACListenerS41S0400000_10 listener, View view) {
        ((Function1) listener.l0).invoke(Boolean.FALSE);
        ChatTopTipView chatTopTipView = (ChatTopTipView) listener.l1;
        View iconView = (TuxIconView) listener.l2;
        TextView textView = (TuxTextView) listener.l3;
        Function1 onExpanded = (Function1) listener.l0;
        View content = chatTopTipView.tipContent;
        // Example: content with top 48 inside a parent with top padding 16 gives a top margin of
        // 32, which is the content's offset from the parent's padded edge.
        int top = content != null ? content.getTop() : 0;
        View content1 = chatTopTipView.tipContent;
        ViewParent parent;
        if (content1 != null) {
            parent = content1.getParent();
        } else {
            parent = null;
        }
        int paddingTop;
        // A parent that is not a View, or a missing content view, counts as zero padding.
        if (parent instanceof View) {
            paddingTop = ((View) parent).getPaddingTop();
        } else {
            paddingTop = 0;
        }
        int topMargin = top - paddingTop;
        View content2 = chatTopTipView.tipContent;
        ViewGroup.LayoutParams layoutParams;
        if (content2 != null) {
            layoutParams = content2.getLayoutParams();
        } else {
            layoutParams = null;
        }
        // Gravity and margin change only for LinearLayout params; other layout types keep their
        // current placement.
        if (layoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutParams;
            params.gravity = 48;
            params.topMargin = topMargin;
        }
        ViewGroup.LayoutParams iconLayoutParams = iconView.getLayoutParams();
        if (iconLayoutParams instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iconLayoutParams;
            params.gravity = 8388661;
            // The icon gets the same top margin as the content, so the two start at the same
            // height.
            params.topMargin = topMargin;
        }
        TransitionSet transitionSet = new AutoTransition();
        transitionSet.setDuration(200L);
        transitionSet.setInterpolator(InterpolatorFactory3.createInterpolator());
        // The layout param changes above take effect on the next layout pass, so this transition
        // animates them, along with the text and icon changes below, over 200 ms.
        TransitionManager.beginDelayedTransition(chatTopTipView, transitionSet);
        if (textView != null) {
            // Lifting the ellipsis and raising the line cap to ten shows more of the tip, and
            // LinkMovementMethod makes any links in it respond to taps.
            textView.setMaxLines(10);
            textView.setEllipsize(null);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        TuxIconView closeIcon = chatTopTipView.closeIcon;
        if (closeIcon != null) {
            closeIcon.setIconRes(R.raw.icon_x_mark_small);
            ViewUtils5.setVisibility(closeIcon, 0);
            // The new listener receives the tip view and the same callback from l0, with 34 as its
            // kind.
            ViewUtils5.setClickListener(closeIcon, new ACListenerS110S0200000_10(chatTopTipView, onExpanded, 34));
        }
    }

    @Override
    public final void onClick(View view) {
        switch ($t) {
            case 0:
                onClick$0(this, view);
                return;
            case 1:
                onClick$1(this, view);
                return;
            default:
                return;
        }
    }
}
