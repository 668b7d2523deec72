/*
 * Turns an Animation's start, end and repeat events into one of four behaviours, chosen by the
 * constructor's kind, and casts the stored target and payload to the types that behaviour needs.
 * Kinds 0 and 1 drive a two-stage banner sequence on a BarrageLevelAnimator. When a kind-0
 * animation ends, it builds a sweep for the first slot and a second AnimationSet for the second
 * slot. The kind-1 listener on that sweep then swaps the slots and starts the second set. Kinds 2
 * and 3 pair a View with a Function0 callback that runs when the animation ends.
 */
package app.ui;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Space;

import com.bytedance.android.live.base.model.ImageModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.jvm.functions.Function0;

/**
 * Any kind outside 0 to 3 makes all three callbacks do nothing.
 */
public class BannerAnimationListener2 implements Animation.AnimationListener {
    /**
     * Fixed selector for the dispatch in every callback; a target or payload of the wrong type for
     * the kind throws ClassCastException only when the animation fires, not at construction.
     */
    public final int kind;
    /**
     * The BarrageLevelAnimator for kinds 0 and 1, a View for the View overloads, and unused by the
     * Function0-only overloads.
     */
    public Object target;
    /**
     * An ImageModel for kind 0, an AnimationSet for kind 1, and a Function0 callback for kinds 2
     * and 3.
     */
    public Object payload;


    public BannerAnimationListener2(Object target, Object payload, int kind){
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
    @Override
    public void onAnimationStart(Animation animation) {
        // Kind 2 reaches the empty callback-only overload and kind 3 the View overload, the
        // reverse of onAnimationEnd, so kind 3 shows the view at start while kind 2 hides it at
        // end.
        switch (kind) {
            case 0:
                onAnimationStart((BarrageLevelAnimator) target, (ImageModel) payload, animation);
                break;
            case 1:
                onAnimationStart((BarrageLevelAnimator) target, (AnimationSet) payload, animation);
                break;
            case 2:
                onAnimationStart((Function0) payload,animation);
                break;
            case 3:
                onAnimationStart((View) target, (Function0)  payload, animation);
                break;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (kind){
            case 0:
                onAnimationEnd((BarrageLevelAnimator) target, (ImageModel) payload, animation);
                break;
            case 1:
                onAnimationEnd((BarrageLevelAnimator) target, (AnimationSet) payload, animation);
                break;
            case 2:
                onAnimationEnd((View) target, (Function0) payload, animation);
                break;
            case 3:
                onAnimationEnd((Function0) payload,animation);
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // Every repeat overload is empty, so repeats have no effect for any kind.
        switch (kind) {
            case 0:
                onAnimationRepeat((BarrageLevelAnimator) target, (ImageModel) payload, animation);
                break;
            case 1:
                onAnimationRepeat((BarrageLevelAnimator) target, (AnimationSet) payload, animation);
                break;
            case 2:
                onAnimationRepeat((Function0) payload,animation);
                break;
            case 3:
                onAnimationRepeat((View) target, (Function0) payload, animation);
                break;
        }
    }

    private void onAnimationStart(View view, Function0 callback, Animation animation){
        // Passes 0, the value of View.VISIBLE, so the view is shown before its first frame; the
        // callback is not used at start.
        ViewUtils2.applyVisibility(0, view);
    }

    private void onAnimationStart(Function0 callback, Animation animation){}

    /**
     * Runs when the first slot's sweep begins: the first slot is shown at full opacity and the top
     * ribbon spacer appears.
     */
    private void onAnimationStart(BarrageLevelAnimator presenter, AnimationSet animationSet, Animation animation){
        AvatarView6 avatar = presenter.getFirstSlotView();
        if (avatar  != null) {
            ViewUtils2.setVisibility(avatar, 0);
        }
        avatar = presenter.getFirstSlotView();
        if (avatar  != null) {
            ViewUtils2.setAlpha(avatar, 1.0F);
        }
        Space space = (Space)presenter.ribbonTopLazy.getValue();
        if (space != null) {
            ViewUtils2.setSpaceVisibility(space, 0);
        }
    }

    private void onAnimationStart(BarrageLevelAnimator presenter, ImageModel imageModel, Animation animation){}


    private void onAnimationEnd(View view, Function0 callback, Animation animation) {
        // Hides the view and then runs the callback, which must be non-null here because it is
        // invoked without a check.
        ViewUtils.setGone(view);
        callback.invoke();
    }
    private void onAnimationEnd(Function0 callback, Animation animation){
        if (callback != null) {
            callback.invoke();
        }
    }


    /**
     * Runs when the first slot's sweep ends: it hides the first slot and the top ribbon (8 is
     * View.GONE), then hands off by starting the set built for the second slot; if the second slot
     * is null the sequence stops here.
     */
    private void onAnimationEnd(BarrageLevelAnimator presenter, AnimationSet animationSet, Animation animation) {
        AvatarView6 avatar = presenter.getFirstSlotView();
        if (avatar  != null) {
            ViewUtils2.setVisibility(avatar, 8);
        }
        Space space = (Space)presenter.ribbonTopLazy.getValue();
        if (space != null) {
            ViewUtils2.setSpaceVisibility(space, 8);
        }
        View slot = presenter.getSecondSlotView();
        if (slot != null) {
            slot.startAnimation(animationSet);
        }

    }

    // Slides the first slot across the layout and then the second one; without an image both slots are hidden.
    private void onAnimationEnd(BarrageLevelAnimator presenter, ImageModel imageModel, Animation animation){
        int currentWidth;
        int startWidth;
        int endWidth;
        Animation shrinkAnimation;
        Animation shrinkAlphaAnimation;
        Animation GoneAlphaAnimation;
        BezierInterpolator3 interpolator;
        Animation alphaAnimation;

        currentWidth = 0;
        // Only a non-null image with at least one URL gets the sweep; otherwise execution falls
        // through to the hiding block at the end.
        if (imageModel != null) {
            if (!imageModel.getUrls().isEmpty()) {
                // The image width is the distance basis; a non-positive width falls back to a
                // dimension resource, and if that is also not positive the measured slot widths
                // are used below.
                if (imageModel.width > 0) {
                    currentWidth = imageModel.width;
                } else {
                    currentWidth = DisplayUtils3.getDimensionPx(R.dimen.ko);
                }

                // This first set is for the second slot and is not started here; it goes to the
                // kind-1 listener, which starts it when the first slot's sweep ends.
                AnimationSet animationSet = new AnimationSet(true);
                View view2 = (View)presenter.linearLayoutLazy.getValue();
                startWidth = 0;
                if (view2 != null) {
                    startWidth = view2.getMeasuredWidth();
                }
                int mewidth = startWidth;
                if (currentWidth > 0) {
                    endWidth = currentWidth;
                } else {
                    View view = presenter.getSecondSlotView();
                    endWidth = 0;
                    if (view != null) {
                        endWidth = view.getMeasuredWidth();
                    }
                }

                // Distance is layout width minus target width, negated in left-to-right; with
                // layout 300 px and width 100 px this gives -200 px in LTR and +200 px in RTL.
                Animation layoutShrinkAnimation = new TranslateAnimation(0.0F, (float)((mewidth - endWidth) * (DisplayUtils3.isRtl() ? 1 : -1)), 0.0F, 0.0F);
                shrinkAnimation = layoutShrinkAnimation;
                // Cubic Bezier easing; the same instance is set on the translate and on both fades
                // of this set.
                interpolator = new BezierInterpolator3(0.48F, 0.04F, 0.52F, 0.96F);
                layoutShrinkAnimation.setDuration(1000L);
                layoutShrinkAnimation.setInterpolator(interpolator);
                // Fades in over the first 150 ms, and with the 850 ms start offset below fades out
                // over the last 150 ms, so both fades end within the 1000 ms translate.
                Animation shrink = new AlphaAnimation(0.0F, 1.0F);
                shrinkAlphaAnimation = shrink;
                alphaAnimation = shrink;
                shrink.setDuration(150L);
                alphaAnimation.setInterpolator(interpolator);
                Animation shrink2 = new AlphaAnimation(1.0F, 0.0F);
                GoneAlphaAnimation = shrink2;
                alphaAnimation = shrink2;
                shrink2.setDuration(150L);
                alphaAnimation.setStartOffset(850L);
                alphaAnimation.setInterpolator(interpolator);
                animationSet.addAnimation(shrinkAnimation);
                animationSet.addAnimation(shrinkAlphaAnimation);
                animationSet.addAnimation(GoneAlphaAnimation);
                // The end of the second slot's sweep is reported to a SlotAnimationListener built
                // with 11.
                animationSet.setAnimationListener(new SlotAnimationListener(presenter,11));
                AnimationSet animationSet2 = new AnimationSet(true);
                BezierInterpolator3 interpolator2 = new BezierInterpolator3(0.48F, 0.04F, 0.52F, 0.96F);

                View view3 = (View)presenter.linearLayoutLazy.getValue();
                int layoutWidth = 0;
                if (view3!= null) {
                    layoutWidth = view3.getMeasuredWidth();
                }

                if (currentWidth > 0) {
                    startWidth = currentWidth;
                } else {
                    View view = presenter.getFirstSlotView();
                    startWidth = 0;
                    if (view != null) {
                        startWidth = view.getMeasuredWidth();
                    }
                }

                // Mirror of the first sweep with the sign flipped: layout 300 px and width 100 px
                // move the first slot +200 px in LTR and -200 px in RTL, opposite to the second
                // slot's move.
                layoutShrinkAnimation = new TranslateAnimation(0.0F, (float)((layoutWidth - startWidth) * (DisplayUtils3.isRtl() ? -1 : 1)), 0.0F, 0.0F);
                shrinkAnimation = layoutShrinkAnimation;
                interpolator = interpolator2;
                layoutShrinkAnimation.setDuration(1000L);
                layoutShrinkAnimation.setInterpolator(interpolator2);
                shrink = new AlphaAnimation(0.0F, 1.0F);
                shrinkAlphaAnimation = shrink;
                alphaAnimation = shrink;
                shrink.setDuration(150L);
                alphaAnimation.setInterpolator(interpolator);
                shrink2 = new AlphaAnimation(1.0F, 0.0F);
                GoneAlphaAnimation = shrink2;
                alphaAnimation = shrink2;
                shrink2.setDuration(150L);
                alphaAnimation.setStartOffset(850L);
                alphaAnimation.setInterpolator(interpolator);
                // The listener is attached to the translate alone, not to animationSet2; its
                // kind-1 handlers show the first slot at start and start animationSet on the
                // second slot at end.
                shrinkAnimation.setAnimationListener(new BannerAnimationListener2(presenter, animationSet, 1));
                animationSet2.addAnimation(shrinkAnimation);
                animationSet2.addAnimation(shrinkAlphaAnimation);
                animationSet2.addAnimation(GoneAlphaAnimation);
                // For a kind-0 listener, target is the same object as presenter, so this animates
                // the first slot of the same animator.
                View slot = ((BarrageLevelAnimator) target).getFirstSlotView();
                if (slot != null) {
                    slot.startAnimation(animationSet2);
                }
                // Returning skips the hiding block, which runs only for missing or URL-less
                // images.
                return;
            }
        }
        // With no usable image, both slots and both ribbon spacers are hidden with 8, the
        // View.GONE value, and no animation runs.
        AvatarView6 avatar = presenter.getFirstSlotView();
        if (avatar  != null) {
            ViewUtils2.setVisibility(avatar, 8);
        }
         avatar = presenter.getSecondSlotView();
        if (avatar  != null) {
            ViewUtils2.setVisibility(avatar, 8);
        }
        Space space = (Space) presenter.ribbonTopLazy.getValue();
        if (space != null) {
            ViewUtils2.setSpaceVisibility(space, 8);
        }
        Space space2 = (Space)presenter.ribbonBottomLazy.getValue();
        if (space2 != null) {
            ViewUtils2.setSpaceVisibility(space2, 8);
        }
    }


    private void onAnimationRepeat(View view, Function0 callback, Animation animation ){

    }

    public void onAnimationRepeat(Function0 callback, Animation animation) {
    }

    private void onAnimationRepeat(BarrageLevelAnimator presenter, AnimationSet animationSet, Animation animation){}

    private void onAnimationRepeat(BarrageLevelAnimator presenter, ImageModel imageModel, Animation animation){}

}
