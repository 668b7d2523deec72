/*
 * Handles one result callback for a DockBarFragment host, choosing the body by kind. Kind 0 takes
 * the result as a Lottie composition, loads it into the fragment's Lottie view and starts it. Kind
 * 1 asks the fragment to show its animation. Both bodies skip all work while the fragment's mView
 * is null, and any other kind does nothing.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.control.DockBarFragment;

public class AnimationResultListener implements ResultCallback61 {
    // selects which of the merged callback bodies runs
    public final int kind;
    public Object host;

    public AnimationResultListener(DockBarFragment dockBarFragment, int i) {
        this.kind = i;
        this.host = dockBarFragment;
    }

    public static final void onResult$0(AnimationResultListener dockBarFragment, Object obj) {
        // The result must be a LottieComposition2 or the cast throws. isVisibleReady is set before
        // the composition is applied, and layer type 2 is Android's View hardware-layer constant.
        if (((DockBarFragment) dockBarFragment.host).mView != null) {
            ((DockBarFragment) dockBarFragment.host).isVisibleReady = true;
            ((DockBarFragment) dockBarFragment.host).getLottieView().setComposition((LottieComposition2) obj);
            ((DockBarFragment) dockBarFragment.host).getLottieView().playAnimation();
            ((DockBarFragment) dockBarFragment.host).getLottieView().setLayerType(2, null);
            ((DockBarFragment) dockBarFragment.host).getLottieView().setFailureListener(((DockBarFragment) dockBarFragment.host).failureListener);
        }
    }

    public static final void onResult$1(AnimationResultListener dockBarFragment, Object obj) {
        if (((DockBarFragment) dockBarFragment.host).mView != null) {
            ((DockBarFragment) dockBarFragment.host).applyAnimationVisibility(true);
        }
    }

    @Override
    public final void onResult(Object obj2) {
        switch (this.kind) {
            case 0:
                onResult$0(this, obj2);
                return;
            case 1:
                onResult$1(this, obj2);
                return;
            default:
                return;
        }
    }
}
