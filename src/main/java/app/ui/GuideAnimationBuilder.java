/*
 * Builds the invite-guide animation: an optional hint text fades in and later out, while an icon
 * and a side-panel button each shrink and fade, wait, then grow back. The hold time is read from a
 * setting once, in the constructor, and stored in inviteGuideDuration. Both the text fade-out
 * delay and createScaleAnimator's recovery delay are derived from that value, so all the pieces
 * finish together. createGuideAnimator collects whichever views are non-null and runs their
 * animators in parallel, returning null when none were given.
 */
package app.ui;

import Y.AAListenerS16S0100001_13;
import Y.AAListenerS309S0100000_13;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.utils.GuideTimeSetting;

import java.util.ArrayList;

public final class GuideAnimationBuilder {
    /**
     * Hold time in milliseconds, fixed at construction; every later delay is computed from it, so
     * a changed setting only reaches builders created afterwards.
     */
    public final long inviteGuideDuration;

    public GuideAnimationBuilder() {
        long guestInviteTime = GuideTimeSetting.INSTANCE.getSettingValue().guestInviteTime;
        // Falls back to 5700 ms unless a positive time is configured and the guide gate is on
        guestInviteTime = (guestInviteTime <= 0 || !ApplyGuideGate.isApplyGuideOn()) ? 5700L : guestInviteTime;
        this.inviteGuideDuration = guestInviteTime;
    }

    public Animator createGuideAnimator(View applySidePanelBtnAnimSwipeUpTxt, LiveIconView applyIcon, View applySidePanelBtnAnim) {
        Animator createScaleAnimator;

        ArrayList<Animator> arrayList = new ArrayList<>();
        if (applySidePanelBtnAnimSwipeUpTxt != null) {
            // The text starts transparent but laid out as visible (0 is the value of
            // View.VISIBLE), so only the alpha animators decide what the user sees.
            ViewUtils5.setViewAlpha(applySidePanelBtnAnimSwipeUpTxt, 0.0f);
            ViewUtils5.setVisibility(0, applySidePanelBtnAnimSwipeUpTxt);
            ArrayList<Animator> arrayList2 = new ArrayList<>();
            ObjectAnimator objectAnimatorAlphaIn = ObjectAnimator.ofFloat(applySidePanelBtnAnimSwipeUpTxt, View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(400L);
            ObjectAnimator objectAnimatorAlphaOut = ObjectAnimator.ofFloat(applySidePanelBtnAnimSwipeUpTxt, View.ALPHA, new float[]{1.0f, 0.0f}).setDuration(400L);
            AnimatorSet animatorSetIn = new AnimatorSet();
            animatorSetIn.setStartDelay(700L);
            animatorSetIn.playTogether(objectAnimatorAlphaIn);
            arrayList2.add(animatorSetIn);
            AnimatorSet animatorSetOut = new AnimatorSet();
            // Timeline with the default 5700 ms: the fade-in runs from 700 to 1100 ms, then this
            // set waits 5700 - 800 - 300 = 4600 ms, so the fade-out runs from 5700 to 6100 ms.
            animatorSetOut.setStartDelay((this.inviteGuideDuration - 800) - 300);
            animatorSetOut.playTogether(objectAnimatorAlphaOut);
            arrayList2.add(animatorSetOut);
            AnimatorSet animatorSetCycle = new AnimatorSet();
            animatorSetCycle.addListener(new AAListenerS309S0100000_13(applySidePanelBtnAnimSwipeUpTxt, 70));
            // playSequentially makes the out set's start delay count from the end of the fade-in,
            // not from the start of the whole guide.
            animatorSetCycle.playSequentially(arrayList2);
            arrayList.add(animatorSetCycle);
        }
        if (applyIcon != null) {
            createScaleAnimator = createScaleAnimator(applyIcon);
            arrayList.add(createScaleAnimator);
        }

        if (applySidePanelBtnAnim != null) {
            createScaleAnimator = createScaleAnimator(applySidePanelBtnAnim);
            arrayList.add(createScaleAnimator);
        }

        // When all three views are null there is nothing to animate, and the caller gets null
        // instead of an empty set.
        if (arrayList.size() > 0) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(arrayList);
            return animatorSet;
        }
        return null;
    }

    /**
     * Shrinks the view to half size while fading it out, holds, then restores full scale and the
     * alpha it had at the call; the two phases run one after the other inside a single set.
     */
    public final Animator createScaleAnimator(View view) {
        ArrayList<Animator> arrayList = new ArrayList<>();
        // Captured before any animator runs, so the recover step returns the view to its starting
        // opacity rather than to 1; the same value is handed to the listener.
        float alpha = view.getAlpha();
        ObjectAnimator objectAnimatorLooseX = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{1.0f, 0.5f}).setDuration(400L);
        ObjectAnimator objectAnimatorLooseY = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{1.0f, 0.5f}).setDuration(400L);
        ObjectAnimator objectAnimatorLooseA = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{alpha, 0.0f}).setDuration(400L);
        AnimatorSet animatorSetLoose = new AnimatorSet();
        animatorSetLoose.playTogether(objectAnimatorLooseX, objectAnimatorLooseY, objectAnimatorLooseA);
        arrayList.add(animatorSetLoose);
        ObjectAnimator objectAnimatorRecoverX = ObjectAnimator.ofFloat(view, View.SCALE_X, new float[]{0.5f, 1.0f}).setDuration(400L);
        ObjectAnimator objectAnimatorRecoverY = ObjectAnimator.ofFloat(view, View.SCALE_Y, new float[]{0.5f, 1.0f}).setDuration(400L);
        ObjectAnimator objectAnimatorRecoverA = ObjectAnimator.ofFloat(view, View.ALPHA, new float[]{0.0f, alpha}).setDuration(400L);
        AnimatorSet animatorSetRecover = new AnimatorSet();
        animatorSetRecover.playTogether(objectAnimatorRecoverX, objectAnimatorRecoverY, objectAnimatorRecoverA);
        // With the default 5700 ms this set waits 5300 ms after the 400 ms shrink, so it runs from
        // 5700 to 6100 ms, the same window as the hint text's fade-out.
        animatorSetRecover.setStartDelay(this.inviteGuideDuration - 400);
        arrayList.add(animatorSetRecover);
        AnimatorSet animatorSetCycle2 = new AnimatorSet();
        animatorSetCycle2.addListener(new AAListenerS16S0100001_13(view, alpha, 1));
        animatorSetCycle2.playSequentially(arrayList);
        return animatorSetCycle2;
    }
}
