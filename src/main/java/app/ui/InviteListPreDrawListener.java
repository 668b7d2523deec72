/*
 * One-shot pre-draw listener that animates the fragment's invitee RecyclerView after the popup
 * item list changes. The target member count is the item count minus one. In mode 1 it refreshes
 * the adapter, grows the list by 78dp per member and fades in the newest guest after a 100ms
 * delay. In every other mode it makes the list visible and then either grows the list by 86dp per
 * member when the header is shown, or animates it to an absolute height of 86dp per member
 * together with a margin and alpha fade-in. Each animator or set it starts is stored on the
 * fragment.
 */
package app.ui;

import app.callbacks.AnimationUpdateListener;
import app.callbacks.FragmentAnimatorAdapter;
import app.callbacks.ListAnimatorAdapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostBeInvitedFragment;

import java.util.List;

public final class InviteListPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final MultiCoHostBeInvitedFragment fragment;
    public final int mode;
    public final List<PopupChangeItem> popupItems;

    @Override
    public final boolean onPreDraw() {
        // The listener removes itself first so that layout changes made by the animations cannot
        // start the animations again on later pre-draws.
        ViewUtils5.removeOnPreDrawListener(fragment.getRecyclerView().getViewTreeObserver(), this);
        // With an empty list this is -1, and every target height below ends up smaller than the
        // current height.
        int targetMemberSize = popupItems.size() - 1;
        Logger26.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("popupChangeListItems.size = ").append(popupItems.size())));
        if (mode == 1) {
            Logger26.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("animateFrom1Member").append(", onPreDraw, mCoHostUsersRecyclerView.height.toFloat() = ").append(fragment.getRecyclerView().getHeight()).append(", targetMemberSize=").append(targetMemberSize)));
            fragment.inviteeAdapter.notifyDataSetChanged();
            // 78dp is cut to whole pixels before it is multiplied. Example: 3 items give 2
            // members; at density 2.75, 78dp is 214px, so the list grows by 428px.
            float childHeight = (float) fragment.getRecyclerView().getHeight() + (int) DisplayUtils3.dpToPx(78.0f) * targetMemberSize;
            ValueAnimator headerAnimator = ValueAnimator.ofFloat(fragment.getRecyclerView().getHeight(), childHeight).setDuration(200);
            headerAnimator.setInterpolator(new LinearInterpolator());
            headerAnimator.addUpdateListener(new AnimationUpdateListener(fragment, 37));
            headerAnimator.addListener(new ListAnimatorAdapter(childHeight, targetMemberSize, fragment, 2));
            headerAnimator.start();
            fragment.headerAnimator = headerAnimator;
            StringBuilder builder = StringBuilderUtils.newBuilder().append("animateFrom1Member").append(", childView animator, mCoHostUsersRecyclerView.children.last().alpha = ");
            // lastOrNull gives null when the list has no children, and the log then shows "null".
            View lastChild = (View) SequenceUtils.lastOrNull(new ViewGroupSequence(fragment.getRecyclerView()));
            Logger26.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.build(builder.append(lastChild != null ? Float.valueOf(lastChild.getAlpha()) : null).append(", ")));
            ValueAnimator guestAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(200);
            guestAnimator.setInterpolator(new LinearInterpolator());
            // Any list animation set still running from an earlier change is cancelled before the
            // guest fade-in starts.
            AnimatorSet listAnimatorSet = fragment.listAnimatorSet;
            if (listAnimatorSet != null) {
                listAnimatorSet.cancel();
            }
            guestAnimator.addUpdateListener(new AnimationUpdateListener(fragment, 38));
            guestAnimator.addListener(new FragmentAnimatorAdapter(fragment, 14));
            // The fade waits 100ms, so it runs from 100ms to 300ms, while the height animation
            // runs from 0 to 200ms.
            guestAnimator.setStartDelay(100);
            guestAnimator.start();
            fragment.guestAnimator = guestAnimator;
        } else {
            Logger26.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("animateFrom0Member, mCoHostUsersRecyclerView onPreDraw, mCoHostUsersRecyclerView.height = ").append(fragment.getRecyclerView().getHeight()).append(" mCoHostUsersRecyclerView.visibility = ").append(fragment.getRecyclerView().getVisibility())));
            // 0 is View.VISIBLE. The list is shown before its height is animated.
            ViewUtils5.setViewVisibility(fragment.getRecyclerView(), 0);
            if (fragment.headerShown) {
                ViewUtils5.removeOnPreDrawListener(fragment.getRecyclerView().getViewTreeObserver(), this);
                // Here the member count multiplies the dp value before conversion, so rounding
                // happens only once. Example: 2 members at density 2.75 give 172dp, which is
                // 473px.
                float childHeight = (float) fragment.getRecyclerView().getHeight() + (int) DisplayUtils3.dpToPx(((float) targetMemberSize) * 86.0f);
                ValueAnimator headerAnimator = ValueAnimator.ofFloat(fragment.getRecyclerView().getHeight(), childHeight).setDuration(200);
                headerAnimator.setInterpolator(new LinearInterpolator());
                headerAnimator.addUpdateListener(new AnimationUpdateListener(fragment, 33));
                headerAnimator.addListener(new ListAnimatorAdapter(childHeight, targetMemberSize, fragment, 0));
                headerAnimator.start();
                fragment.headerAnimator = headerAnimator;
            } else {
                // The target is an absolute height for all members, not an increase. Example: 2
                // members at density 2 give 344px.
                float childHeightLittle = (int) DisplayUtils3.dpToPx(((float) targetMemberSize) * 86.0f);
                ValueAnimator header = ValueAnimator.ofFloat(new float[]{(float) fragment.getRecyclerView().getHeight(), childHeightLittle}).setDuration(200);
                header.setInterpolator(new LinearInterpolator());
                header.addUpdateListener(new AnimationUpdateListener(fragment, 35));
                header.addListener(new ListAnimatorAdapter(childHeightLittle, targetMemberSize, fragment, 1));
                float initMargin = 0.0f;
                float endMargin = (int) DisplayUtils3.dpToPx(8.0f);
                ValueAnimator listMargin = ValueAnimator.ofFloat(new float[]{initMargin, endMargin}).setDuration(200);
                listMargin.setInterpolator(new LinearInterpolator());
                listMargin.addUpdateListener(new AnimationUpdateListener(fragment, 36));
                listMargin.addListener(new FragmentAnimatorAdapter(fragment, 13));
                ValueAnimator alpha = ValueAnimator.ofFloat(new float[]{initMargin, 1.0f}).setDuration(200);
                alpha.setInterpolator(new LinearInterpolator());
                alpha.setStartDelay(100);
                alpha.addUpdateListener(new AnimationUpdateListener(fragment, 34));
                alpha.addListener(new FragmentAnimatorAdapter(fragment, 12));
                MultiCoHostBeInvitedFragment multiCoHostBeInvitedFragment = fragment;
                AnimatorSet set = new AnimatorSet();
                // The three animators start together; the alpha animator begins after its 100ms
                // delay.
                set.playTogether(new Animator[]{alpha, header, listMargin});
                set.start();
                multiCoHostBeInvitedFragment.listAnimatorSet = set;
            }
        }
        return true;
    }

    /**
     * mode 1 selects the branch that grows the list from one member; any other value takes the
     * branch that starts from an empty list.
     */
    public InviteListPreDrawListener(MultiCoHostBeInvitedFragment multiCoHostBeInvitedFragment, List<PopupChangeItem> list, int i) {
        this.fragment = multiCoHostBeInvitedFragment;
        this.popupItems = list;
        this.mode = i;
    }
}
