/*
 * Gathers ten ValueAnimator update bodies behind one listener. The constructor stores a target and
 * an index, and on each frame onAnimationUpdate calls the body for that index, which casts target
 * to its own type. The bodies resize a fast-scroll thumb, scale an icon or a view, slide a scene's
 * view vertically by screen height, pass on a progress value, shift a pager horizontally or set a
 * dialog's progress. Indexes 0 and 1 run identical bodies, and so do indexes 5 and 8.
 */
package Y;

import X.BounceViewPager;
import X.EpGuideView;
import X.FakeProgressDialog;
import X.FastScroller;
import X.ViewAttachTracker;
import X.ViewUtils5;

import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene;
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.preview.PreviewVideoScene;

public class AUListenerS242S0100000_7 implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update body runs for this listener.
    public final int lambdaIndex;

    /**
     * Its runtime type must match the body chosen by lambdaIndex: for example FastScroller for 0
     * and 1, and PreviewVideoScene for 5 and 8.
     */
    public Object target;

    public AUListenerS242S0100000_7(Object target, int lambdaIndex) {
        this.lambdaIndex = lambdaIndex;
        this.target = target;
    }

    public static final void updateFastScrollerWidth(
            final AUListenerS242S0100000_7 this_,
            final ValueAnimator it) {
        FastScroller fastScroller = (FastScroller) this_.target;
        // The animator must yield Float values. The width is truncated to whole pixels before it
        // is written back, so 12.9 becomes 12.
        float width = (Float) it.getAnimatedValue();
        android.view.ViewGroup.LayoutParams layoutParams = fastScroller.thumbView.getLayoutParams();
        layoutParams.width = (int) width;
        ViewUtils5.applyLayoutParams(fastScroller.thumbView, layoutParams);
    }

    public static final void updateFastScrollerWidthAgain(
            final AUListenerS242S0100000_7 this_,
            final ValueAnimator it) {
        // Same body as updateFastScrollerWidth, reached through index 1.
        FastScroller fastScroller = (FastScroller) this_.target;
        float width = (Float) it.getAnimatedValue();
        android.view.ViewGroup.LayoutParams layoutParams = fastScroller.thumbView.getLayoutParams();
        layoutParams.width = (int) width;
        ViewUtils5.applyLayoutParams(fastScroller.thumbView, layoutParams);
    }

    public static final void updateIconScale(
            final AUListenerS242S0100000_7 this_,
            final ValueAnimator it) {
        Object animatedValue = it.getAnimatedValue();
        // Values that are not Floats are skipped. A null iconView skips that axis, and the field
        // is read again before the Y axis is set.
        if (animatedValue instanceof Float) {
            Float f = (Float) animatedValue;
            if (f != null) {
                float scale = f.floatValue();
                EpGuideView target = (EpGuideView) this_.target;
                TuxIconView tuxIconView = target.iconView;
                if (tuxIconView != null) {
                    ViewUtils5.setIconScaleX(tuxIconView, scale);
                }
                TuxIconView tuxIconView2 = target.iconView;
                if (tuxIconView2 != null) {
                    ViewUtils5.setIconScaleY(tuxIconView2, scale);
                }
            }
        }
    }

    public static final void updatePreviewTranslation(
            final AUListenerS242S0100000_7 this_,
            final ValueAnimator it) {
        if (((MvChoosePhotoScene) this_.target).mView != null) {
            // This uses the animated fraction, not the animated value, so the animator's own range
            // is ignored. translationY is H * (1 - fraction): with a screen height of 2000 and
            // fraction 0.25, the view sits 1500 below its place, and it reaches 0 at the end.
            ViewUtils5.setTranslationY(((MvChoosePhotoScene) this_.target).mView, ((float) ((MvChoosePhotoScene) this_.target).getScreenHeight()) - (((float) ((MvChoosePhotoScene) this_.target).getScreenHeight()) * it.getAnimatedFraction()));
        }
    }

    public static final void updatePreviewTranslationFromCurrent(
            final AUListenerS242S0100000_7 this_,
            final ValueAnimator it) {
        if (((MvChoosePhotoScene) this_.target).mView != null) {
            // The current translation is read again on each frame, and only the distance left to
            // screen height is scaled, so the motion compounds. With height 2000 and a start at 0,
            // fraction 0.5 gives 1000, and a next frame at 0.6 gives 1000 + 1000 * 0.6 = 1600.
            // Fraction 1 lands exactly on the screen height.
            float transY = ((MvChoosePhotoScene) this_.target).mView.getTranslationY();
            if (((MvChoosePhotoScene) this_.target).mView != null) {
                ViewUtils5.setTranslationY(((MvChoosePhotoScene) this_.target).mView, transY + ((((float) ((MvChoosePhotoScene) this_.target).getScreenHeight()) - transY) * it.getAnimatedFraction()));
            }
        }
    }

    public static final void updatePreviewProgress(
            final AUListenerS242S0100000_7 this_,
            final ValueAnimator it) {
        Object animatedValue = it.getAnimatedValue();
        // Values that are not Floats are skipped; otherwise the value and the scene's preview
        // offset go to applyFraction.
        if (animatedValue instanceof Float) {
            Float f = (Float) animatedValue;
            Float fraction = f;
            if (fraction != null) {
                ViewUtils5.applyFraction(f.floatValue(), ((PreviewVideoScene) this_.target).getPreviewOffset());
            }
        }
    }

    public static final void updateViewScale(
            final AUListenerS242S0100000_7 this_,
            final ValueAnimator it) {
        // Scales both axes by the same Float value.
        float scale = (float) it.getAnimatedValue();
        ViewUtils5.setScaleX((View) this_.target, scale);
        ViewUtils5.setScaleY((View) this_.target, scale);
    }

    public static final void updateTranslationXTagged(
            final AUListenerS242S0100000_7 this_,
            final ValueAnimator it) {
        // The target must be a BounceViewPager, and the tag call runs before each translation is
        // set.
        float translationX = ((Float) it.getAnimatedValue()).floatValue();
        View target = (BounceViewPager) this_.target;

        ViewAttachTracker.tagView(target);
        target.setTranslationX(translationX);
    }

    public static final void updatePreviewProgressAgain(
            final AUListenerS242S0100000_7 this_,
            final ValueAnimator it) {
        // Same body as updatePreviewProgress, reached through index 8.
        Object animatedValue = it.getAnimatedValue();
        if (animatedValue instanceof Float) {
            Float f = (Float) animatedValue;
            Float fraction = f;
            if (fraction != null) {
                ViewUtils5.applyFraction(f.floatValue(), ((PreviewVideoScene) this_.target).getPreviewOffset());
            }
        }
    }

    /**
     * The animator must yield Integer values, and each value goes straight to the dialog's
     * progress.
     */
    public static final void updateProgressView(
            final AUListenerS242S0100000_7 this_,
            final ValueAnimator it) {
        ((FakeProgressDialog) this_.target).setProgress(((Integer) it.getAnimatedValue()).intValue());
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {
        // Indexes outside 0 to 9 match no case, so the frame does nothing.
        switch (lambdaIndex) {
            case 0:
                AUListenerS242S0100000_7.updateFastScrollerWidth(this, animation);
                break;

            case 1:
                AUListenerS242S0100000_7.updateFastScrollerWidthAgain(this, animation);
                break;

            case 2:
                AUListenerS242S0100000_7.updateIconScale(this, animation);
                break;

            case 3:
                AUListenerS242S0100000_7.updatePreviewTranslation(this, animation);
                break;

            case 4:
                AUListenerS242S0100000_7.updatePreviewTranslationFromCurrent(this, animation);
                break;

            case 5:
                AUListenerS242S0100000_7.updatePreviewProgress(this, animation);
                break;

            case 6:
                AUListenerS242S0100000_7.updateViewScale(this, animation);
                break;

            case 7:
                AUListenerS242S0100000_7.updateTranslationXTagged(this, animation);
                break;

            case 8:
                AUListenerS242S0100000_7.updatePreviewProgressAgain(this, animation);
                break;

            case 9:
                AUListenerS242S0100000_7.updateProgressView(this, animation);
                break;
        }
    }
}
