/*
 * Manages one FrameLayout overlay centered in a host ViewGroup. ensureLayout creates the overlay
 * on first use, sets its minimum size and moves it into the host when it sits elsewhere. clear
 * drops a runnable from the host's callbacks, releases the loading view's animation, resets the
 * overlay and detaches it. overlayLayout is not cleared, so the next ensureLayout reuses the same
 * layout.
 */
package app.ui;

import Y.ARunnableS113S0100000_28;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;

/**
 * Holds an overlay layout inside a host view group and handles clearing it.
 */
public final class OverlayViewHolder {
    public final ViewGroup host;
    public FrameLayout overlayLayout;
    public View contentView;
    public LoadingDotsView loadingView;
    public OverlayListener listener;
    public int lastWidth;
    public int lastHeight;
    /**
     * Created once, so that clear always names the same instance when removing it from the host's
     * callbacks.
     */
    public final ARunnableS113S0100000_28 removeRunnable;

    public OverlayViewHolder(ViewGroup host) {
        this.host = host;
        // Registers an attach-state listener on the host at construction and gives it this holder.
        host.addOnAttachStateChangeListener(new AttachStateListener16(this, 0));
        this.removeRunnable = new ARunnableS113S0100000_28(this, 2);
    }

    public final FrameLayout ensureLayout(int width, int height) {
        FrameLayout layout = this.overlayLayout;
        if (layout == null) {
            layout = new FrameLayout(this.host.getContext());
            this.overlayLayout = layout;
        }
        layout.setMinimumWidth(width);
        layout.setMinimumHeight(height);

        // A layout already in host is left in place, so repeated calls only update the minimum
        // size.
        if (layout.getParent() != this.host) {
            ViewParent parent = layout.getParent();
            // A parent that is not a ViewGroup, or no parent, skips the removal.
            ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (parentGroup != null) {
                ViewUtils5.removeFromParent(layout, parentGroup);
            }
            // -2 is WRAP_CONTENT for both sides and 17 is Gravity.CENTER, so the overlay is
            // centered in the host.
            this.host.addView(layout, new FrameLayout.LayoutParams(-2, -2, 17));
        }
        return layout;
    }

    public final void clear() {
        // Runs before the null check, so the runnable is dropped even when no overlay was ever
        // made.
        HandlerHook.viewRemoveCallbacks(this.host, this.removeRunnable);

        FrameLayout layout = this.overlayLayout;
        if (layout == null) {
            return;
        }
        LoadingDotsView loading = this.loadingView;
        if (loading != null) {
            loading.releaseAnimation();
        }
        // The layout is reset and then detached, but overlayLayout still holds it for reuse.
        ViewUtils5.resetView(layout);
        ViewParent parent = layout.getParent();
        ViewGroup parentGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (parentGroup != null) {
            ViewUtils5.removeFromParent(layout, parentGroup);
        }
    }
}
