/*
 * Cleans up after section layout animations and temporary overlay images, with the branch number
 * choosing one of three behaviours over four untyped fields. On both cancel and end, branches 0
 * and 1 drop all of the animator's listeners and remove this animation's pair from the updater's
 * running collection. Branch 0 then resets the view's properties. Branch 1, on end only, collapses
 * the view to zero height and posts a runnable that carries the old height to the updater's
 * handler. Branch 2 removes an image from a view group's overlay, blanks it and notifies slide
 * listeners, guarded so this runs at most once.
 */
package Y;

import X.CornerClipImageView;
import X.DiffLifecycleListener;
import X.FlagHolder91;
import X.SectionLayoutUpdater;
import X.SlideListenerRegistry;
import X.ViewAttachTracker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.bpea.transmit.hook.HandlerHook;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

public class OverlayAnimatorListener extends AnimatorListenerAdapter {
    public Object transition; // branch 0,1: SectionLayoutUpdater; branch 2: ViewGroup (overlay owner)
    public Object animator;   // branch 0,1: Animator;             branch 2: AtomicBoolean
    public Object pair;       // branch 0,1: Pair;                 branch 2: CornerClipImageView (overlay view)
    public Object view;       // branch 0,1: View;                 branch 2: FlagHolder91 (holder)
    /**
     * Selects both the handler and how the four fields are read, so it must match the constructor
     * that was used: the first constructor for 0 and 1, the second for 2.
     */
    public final int branch;

    public OverlayAnimatorListener(Animator animator, SectionLayoutUpdater updater, Pair<?, ?> pair, View view, int branch) {
        this.branch = branch;
        this.animator = animator;
        this.transition = updater;
        this.pair = pair;
        this.view = view;
    }

    public OverlayAnimatorListener(ViewGroup overlay, CornerClipImageView overlayView, FlagHolder91 holder, int branch) {
        this.branch = branch;
        this.transition = overlay;
        this.pair = overlayView;
        this.view = holder;
        // Branch 2 keeps a fresh AtomicBoolean in the animator field; it starts false and becomes
        // true the first time the overlay is removed.
        this.animator = new AtomicBoolean(false);
    }

    // Branch 0: cancel
    public static final void handleCancel0(OverlayAnimatorListener self, Animator anim) {
        ((Animator) self.animator).removeAllListeners();
        ((SectionLayoutUpdater) self.transition).runningAnimations.remove((Pair<?, ?>) self.pair);
        ((SectionLayoutUpdater) self.transition).getClass();
        // Branch 0 differs from branch 1 only in this reset of the animated view, and it is done
        // on cancel and end alike.
        SectionLayoutUpdater.resetViewProperties((View) self.view);
    }

    // Branch 0: end
    public static final void handleEnd0(OverlayAnimatorListener self, Animator anim) {
        ((Animator) self.animator).removeAllListeners();
        ((SectionLayoutUpdater) self.transition).runningAnimations.remove((Pair<?, ?>) self.pair);
        ((SectionLayoutUpdater) self.transition).getClass();
        SectionLayoutUpdater.resetViewProperties((View) self.view);
    }

    // Branch 1: cancel
    public static final void handleCancel1(OverlayAnimatorListener self, Animator anim) {
        ((Animator) self.animator).removeAllListeners();
        ((SectionLayoutUpdater) self.transition).runningAnimations.remove((Pair<?, ?>) self.pair);
    }

    // Branch 1: end
    public static final void handleEnd1(OverlayAnimatorListener self, Animator anim) {
        ((Animator) self.animator).removeAllListeners();
        ((SectionLayoutUpdater) self.transition).runningAnimations.remove((Pair<?, ?>) self.pair);

        // remember the current height, then collapse the view
        ViewGroup.LayoutParams lp = ((View) self.view).getLayoutParams();
        // The height is captured before it is zeroed so the posted runnable receives it: a view
        // with a layout height of 200 passes 200 on while being set to 0, and a view without
        // layout params passes null.
        Integer previousHeight = lp != null ? Integer.valueOf(lp.height) : null;

        ViewGroup.LayoutParams lp2 = ((View) self.view).getLayoutParams();
        // Without layout params the height change is skipped, but the layout request and the post
        // still happen.
        if (lp2 != null) {
            lp2.height = 0;
        }
        ((View) self.view).requestLayout();

        SectionLayoutUpdater updater = (SectionLayoutUpdater) self.transition;
        View target = (View) self.view;
        // The runnable is posted to the updater's handler rather than run here, and it receives
        // the saved height, the updater and the view.
        HandlerHook.viewPost(updater.handler, new FlipToStartRunnable(previousHeight, updater, target, 18));
    }

    // Branch 2: cancel -> super then removeOverlayOnce
    public static final void handleCancel2(OverlayAnimatorListener self, Animator animation) {
        self.superOnAnimationCancel(animation);
        self.removeOverlayOnce();
    }

    // Branch 2: end -> super then removeOverlayOnce
    public static final void handleEnd2(OverlayAnimatorListener self, Animator animation) {
        self.superOnAnimationEnd(animation);
        self.removeOverlayOnce();
    }

    // Branch 2: shared cleanup
    public final void removeOverlayOnce() {
        AtomicBoolean flag = (AtomicBoolean) this.animator;
        // compareAndSet lets only the first call do the cleanup; cancel followed by end, or any
        // repeat, finds true and leaves the overlay alone.
        if (flag.compareAndSet(false, true)) {
            ViewGroup rootView = (ViewGroup) this.transition;
            rootView.getOverlay().remove((CornerClipImageView) this.pair);

            CornerClipImageView imageView = (CornerClipImageView) this.pair;
            ViewAttachTracker.detach(imageView);
            // After removal the image is left transparent and holding a transparent color drawable
            // instead of its previous image.
            imageView.setAlpha(0.0F);
            imageView.setImageDrawable(new ColorDrawable(0));

            ((FlagHolder91) this.view).pendingView = null;

            // Iterating a copy means that listeners added to or removed from the registry during
            // onStart do not disturb this loop.
            List listeners = new ArrayList<>(SlideListenerRegistry.listeners);
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                DiffLifecycleListener listener = (DiffLifecycleListener) iterator.next();
                listener.onStart();
            }
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        switch (branch) {
            case 0:
                handleCancel0(this, animation);
                break;
            case 1:
                handleCancel1(this, animation);
                break;
            case 2:
                handleCancel2(this, animation);
                break;
            default:
                super.onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Each branch handles end and cancel; for branches 0 and 1 the two differ only in the
        // height collapse that branch 1 does on end.
        switch (branch) {
            case 0:
                handleEnd0(this, animation);
                break;
            case 1:
                handleEnd1(this, animation);
                break;
            case 2:
                handleEnd2(this, animation);
                break;
            default:
                super.onAnimationEnd(animation);
        }
    }

    // Lets the static handlers reach the superclass callbacks
    private void superOnAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
    }

    private void superOnAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
