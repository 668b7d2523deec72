/*
 * One-shot pre-draw listener on the fragment's invitee RecyclerView. It unregisters itself,
 * refreshes the adapter and runs 200ms linear height animations for a change to one member. With
 * isOneMember it shrinks the list by 78dp. Otherwise it makes the list visible and then either
 * grows it by 86dp when the header is shown, or animates it to an absolute 86dp together with a
 * margin and alpha fade-in. The started animator or set is stored on the fragment.
 */
package app.ui;

import app.callbacks.AnimationUpdateListener;
import app.callbacks.FragmentAnimatorAdapter;
import app.callbacks.SimpleListAnimatorAdapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;

import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostBeInvitedFragment;

public final class InviteBoolPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final boolean isOneMember;
    public final MultiCoHostBeInvitedFragment fragment;

    @Override
    public final boolean onPreDraw() {
        // Removing the listener first means later pre-draws, including those caused by the
        // animation's own layout changes, do not start more animations.
        ViewUtils5.removeOnPreDrawListener(fragment.getRecyclerView().getViewTreeObserver(), this);
        fragment.inviteeAdapter.notifyDataSetChanged();
        if (isOneMember) {
            Logger26.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("animate2To1Member").append(", mCoHostUsersRecyclerView animator height == ").append((float) fragment.getRecyclerView().getHeight())));
            // The dp value is cut to whole pixels before subtracting. Example: height 300px at
            // density 2 gives 300 - 156 = 144px.
            float childHeight = (float) fragment.getRecyclerView().getHeight() - (int) DisplayUtils3.dpToPx(78.0f);
            MultiCoHostBeInvitedFragment multiCoHostBeInvitedFragment = fragment;
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{(float) fragment.getRecyclerView().getHeight(), childHeight}).setDuration(200);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new AnimationUpdateListener(fragment, 32));
            // The end listener receives the same target height that the animator ends on.
            animator.addListener(new SimpleListAnimatorAdapter(childHeight, fragment, 2));
            animator.start();
            multiCoHostBeInvitedFragment.headerAnimator = animator;
            return true;
        }
        Logger26.log("MultiCoHostBeInvitedFragment", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("animate0To1Member, mCoHostUsersRecyclerView onPreDraw, mCoHostUsersRecyclerView.height = ").append(fragment.getRecyclerView().getHeight()).append(" mCoHostUsersRecyclerView.visibility = ").append(fragment.getRecyclerView().getVisibility())));
        // 0 is View.VISIBLE. The list is made visible before it is measured for the grow
        // animation.
        ViewUtils5.setViewVisibility(fragment.getRecyclerView(), 0);
        if (fragment.headerShown) {
            ViewUtils5.removeOnPreDrawListener(fragment.getRecyclerView().getViewTreeObserver(), this);
            // Grows from the current height by one 86dp row. Example: 200px at density 2 gives 200
            // + 172 = 372px.
            float childHeight = (float) fragment.getRecyclerView().getHeight() + (int) DisplayUtils3.dpToPx(86.0f);
            MultiCoHostBeInvitedFragment multiCoHostBeInvitedFragment = fragment;
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{(float) fragment.getRecyclerView().getHeight(), childHeight}).setDuration(200);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new AnimationUpdateListener(fragment, 28));
            animator.addListener(new SimpleListAnimatorAdapter(childHeight, fragment, 0));
            animator.start();
            multiCoHostBeInvitedFragment.headerAnimator = animator;
        } else {
            // Here the target is an absolute 86dp, whatever the current height is. Example: a list
            // 0px high at density 2 animates to 172px.
            float childHeight = (int) DisplayUtils3.dpToPx(86.0f);
            ValueAnimator animator = ValueAnimator.ofFloat(new float[]{(float) fragment.getRecyclerView().getHeight(), childHeight}).setDuration(200);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new AnimationUpdateListener(fragment, 30));
            animator.addListener(new SimpleListAnimatorAdapter(childHeight, fragment, 1));
            float initMargin = 0.0f;
            // The margin animates from 0 to 8dp, truncated to whole pixels, for example 0 to 16px
            // at density 2.
            float endMargin = (int) DisplayUtils3.dpToPx(8.0f);
            ValueAnimator listMargin = ValueAnimator.ofFloat(new float[]{initMargin, endMargin}).setDuration(200);
            listMargin.setInterpolator(new LinearInterpolator());
            listMargin.addUpdateListener(new AnimationUpdateListener(fragment, 31));
            listMargin.addListener(new FragmentAnimatorAdapter(fragment, 11));
            ValueAnimator alpha = ValueAnimator.ofFloat(new float[]{initMargin, 1.0f}).setDuration(200);
            alpha.setInterpolator(new LinearInterpolator());
            // With the 100ms delay, the fade runs from 100ms to 300ms, so it finishes after the
            // height and margin animations end at 200ms.
            alpha.setStartDelay(100);
            alpha.addUpdateListener(new AnimationUpdateListener(fragment, 29));
            alpha.addListener(new FragmentAnimatorAdapter(fragment, 10));
            MultiCoHostBeInvitedFragment multiCoHostBeInvitedFragment = fragment;
            AnimatorSet set = new AnimatorSet();
            // playTogether starts all three at once, but the alpha animator's own start delay
            // still applies.
            set.playTogether(new Animator[]{alpha, animator, listMargin});
            set.start();
            multiCoHostBeInvitedFragment.listAnimatorSet = set;
        }
        // Returning true lets the current frame draw.
        return true;
    }

    public InviteBoolPreDrawListener(MultiCoHostBeInvitedFragment multiCoHostBeInvitedFragment, boolean z) {
        this.fragment = multiCoHostBeInvitedFragment;
        this.isOneMember = z;
    }
}
