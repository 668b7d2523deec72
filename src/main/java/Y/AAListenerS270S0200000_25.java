/*
 * Routes the callbacks of an Android animator to one of seven behaviours, chosen by the classId
 * passed at construction; first and second carry the two objects that behaviour needs. Cases 0 and
 * 1 forward each callback to an optional wrapped listener, then run the AnimationTicker of an
 * AnimatedDrawableHolder: it starts when the animation starts and stops when it ends, while
 * updateState is set to false on start and true on end. The other cases act mostly when the
 * animation ends, and they reset tab, ring and overlay views or run callbacks. Case 4 also runs on
 * start and on cancel, and case 6 also runs on cancel.
 */
package Y;

import X.AnimatedDrawableHolder;
import X.AnimatedRingView;
import X.AnimationTicker;
import X.BackToFirstIconController;
import X.LiveAvatarOverlayBase;
import X.TabInfo4;
import X.TabItemView5;
import X.TopicsTitleFadeListener;
import X.TuxIconTintApplier;
import X.ViewUtils5;
import X._154m;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bytedance.tiktok.homepage.mainfragment.ability.IMFToolBarAbility;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.TabAnimationTransformerV2;
import com.ss.android.ugc.aweme.homepage.ui.view.tab.top.ITabStrip;

import kotlin.jvm.functions.Function0;

/**
 * Each callback switches on classId and casts first and second to the types that case expects, so
 * a constructor call with a mismatched pair fails with ClassCastException only when that callback
 * fires.
 */
public class AAListenerS270S0200000_25 implements Animator.AnimatorListener {
    /**
     * Cases 0 to 6 have behaviour; any other value makes all four callbacks do nothing.
     */
    public final int classId;
    /**
     * Pairs per case, taken from the casts: 0 and 1 take an optional listener and an
     * AnimatedDrawableHolder; 2 a TopicsTitleFadeListener and a Function0; 3 a
     * TabAnimationTransformerV2 and a TabInfo4; 4 a View and a TabItemView5; 5 a Bitmap and an
     * AnimatedRingView; 6 a Function0 and a LiveAvatarOverlayBase.
     */
    public Object first;
    public Object second;

    public AAListenerS270S0200000_25(Object obj, Object obj2, int i) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
        // Only the wrapping cases 0 and 1 pass repeats on, and a null wrapped listener is skipped.
        switch (this.classId) {
            case 0:
                Animator.AnimatorListener repeatListener = (Animator.AnimatorListener) this.first;
                if (repeatListener != null) {
                    repeatListener.onAnimationRepeat(animator);
                }
                return;
            case 1:
                Animator.AnimatorListener repeatListener2 = (Animator.AnimatorListener) this.first;
                if (repeatListener2 != null) {
                    repeatListener2.onAnimationRepeat(animator);
                }
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.classId) {
            case 0:
                // The wrapped listener hears the end before the holder's view has its drawable
                // cleared and its ticker stopped.
                Animator.AnimatorListener endListener = (Animator.AnimatorListener) this.first;
                if (endListener != null) {
                    endListener.onAnimationEnd(animator);
                }
                _154m lottieAnimationView = ((AnimatedDrawableHolder) this.second).getLottieView();
                if (lottieAnimationView != null) {
                    lottieAnimationView.setImageDrawable(null);
                }
                // Case 0 stops the ticker only if the holder is not busy and the ticking flag is
                // set. The flag makes stop match an earlier start: if start ran while busy,
                // ticking stayed false, so this end skips stop.
                if (!((AnimatedDrawableHolder) this.second).isBusy() && ((AnimatedDrawableHolder) this.second).ticking) {
                    ((AnimatedDrawableHolder) this.second).ticking = false;
                    AnimationTicker.stop(((AnimatedDrawableHolder) this.second).ticker);
                }
                ((AnimatedDrawableHolder) this.second).updateState(true);
                return;
            case 1:
                Animator.AnimatorListener endListener2 = (Animator.AnimatorListener) this.first;
                if (endListener2 != null) {
                    endListener2.onAnimationEnd(animator);
                }
                _154m lottieAnimationView2 = ((AnimatedDrawableHolder) this.second).getLottieView();
                if (lottieAnimationView2 != null) {
                    lottieAnimationView2.setImageDrawable(null);
                }
                // Case 1 always starts the ticker, so its end checks only the ticking flag and
                // does not check isBusy.
                if (((AnimatedDrawableHolder) this.second).ticking) {
                    ((AnimatedDrawableHolder) this.second).ticking = false;
                    AnimationTicker.stop(((AnimatedDrawableHolder) this.second).ticker);
                }
                ((AnimatedDrawableHolder) this.second).updateState(true);
                ((AnimatedDrawableHolder) this.second).lastFrame = null;
                return;
            case 2:
                // Any fade set still held by the title listener is cancelled before the Function0
                // in second runs.
                AnimatorSet animatorSet = ((TopicsTitleFadeListener) this.first).animatorSet;
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                ((Function0) this.second).invoke();
                return;
            case 3:
                ((TabAnimationTransformerV2) this.first).anchorIconUrlView = null;
                IMFToolBarAbility toolBarAbility = ((TabAnimationTransformerV2) this.first).getToolBarAbility();
                if (toolBarAbility != null) {
                    toolBarAbility.setAnchorIconView(null);
                }
                TabAnimationTransformerV2 tabAnimationTransformerV2 = (TabAnimationTransformerV2) this.first;
                // tabStripDelegate is read through getValue. If the strip, its back-to-first
                // controller or its icon view is null, the tint reset is skipped, but updateTab
                // below still runs.
                ITabStrip iTabStrip = (ITabStrip) tabAnimationTransformerV2.tabStripDelegate.getValue();
                if (iTabStrip != null) {
                    BackToFirstIconController backToFirstIconController5 = iTabStrip.getBackToFirstIconController();
                    if (backToFirstIconController5 != null) {
                        TuxIconView tuxIconView = backToFirstIconController5.iconView;
                        if (tuxIconView != null) {
                            TuxIconTintApplier.applyTint(tuxIconView, null, false);
                        }
                    }
                }
                tabAnimationTransformerV2.updateTab((TabInfo4) this.second, false);
                return;
            case 4:
                // A missing tab icon throws IllegalArgumentException instead of being skipped, so
                // this case needs the icon to exist when the animation ends.
                ImageView imageView = ((TabItemView5) this.second).getTabIcon();
                if (imageView == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                // 8 is View.GONE, so the tab icon is hidden once its animation has finished; the
                // view in first was made visible, value 0, at start.
                ViewUtils5.setVisibility(8, imageView);
                ((TabItemView5) this.second).isAnimating = false;
                ((TabItemView5) this.second).refresh();
                return;
            case 5:
                // A null bitmap leaves the ring's secondBitmap as it was.
                Bitmap bitmap = (Bitmap) this.first;
                if (bitmap != null) {
                    ((AnimatedRingView) this.second).secondBitmap = bitmap;
                    return;
                }
                return;
            case 6:
                ((Function0) this.first).invoke();
                Animator animator2 = ((LiveAvatarOverlayBase) this.second).hideAnimator;
                if (animator2 != null) {
                    animator2.removeAllListeners();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        switch (this.classId) {
            case 0:
                Animator.AnimatorListener cancelListener = (Animator.AnimatorListener) this.first;
                if (cancelListener != null) {
                    cancelListener.onAnimationCancel(animator);
                }
                return;
            case 1:
                Animator.AnimatorListener cancelListener2 = (Animator.AnimatorListener) this.first;
                if (cancelListener2 != null) {
                    cancelListener2.onAnimationCancel(animator);
                }
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                TabItemView5 tabItemView = (TabItemView5) this.second;
                tabItemView.isAnimating = false;
                tabItemView.refresh();
                return;
            case 5:
                return;
            case 6:
                // On cancel, case 6 removes the hideAnimator listeners but does not run the
                // Function0 that end runs.
                Animator animator2 = ((LiveAvatarOverlayBase) this.second).hideAnimator;
                if (animator2 != null) {
                    animator2.removeAllListeners();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.classId) {
            case 0:
                Animator.AnimatorListener startListener = (Animator.AnimatorListener) this.first;
                if (startListener != null) {
                    startListener.onAnimationStart(animator);
                }
                // This mirrors the end path: the ticker starts, and ticking is set, only while the
                // holder is not busy.
                if (!((AnimatedDrawableHolder) this.second).isBusy()) {
                    ((AnimatedDrawableHolder) this.second).ticking = true;
                    AnimationTicker.start(((AnimatedDrawableHolder) this.second).ticker);
                }
                ((AnimatedDrawableHolder) this.second).updateState(false);
                return;
            case 1:
                Animator.AnimatorListener startListener2 = (Animator.AnimatorListener) this.first;
                if (startListener2 != null) {
                    startListener2.onAnimationStart(animator);
                }
                ((AnimatedDrawableHolder) this.second).ticking = true;
                AnimationTicker.start(((AnimatedDrawableHolder) this.second).ticker);
                ((AnimatedDrawableHolder) this.second).updateState(false);
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                ViewUtils5.applyVisibility(0, (View) this.first);
                return;
            case 5:
                return;
            case 6:
                return;
            default:
                return;
        }
    }
}
