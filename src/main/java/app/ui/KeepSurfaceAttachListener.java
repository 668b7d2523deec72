/*
 * Listens to attach state for a surface view, with five behaviours chosen by kind. Kinds 0 to 3
 * ignore attachment. On detachment they post a follow-up OneRefRunnable for the view if a layout
 * request is still pending, then unregister, so each registration fires once. Kind 4 only logs
 * attach and detach events under the KeepSurfaceTextureViewV2 tag while PlayerLog is enabled, and
 * it stays registered. Any other kind does nothing in either callback.
 */
package app.ui;

import lambdas.OneRefRunnable;

import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public class KeepSurfaceAttachListener implements View.OnAttachStateChangeListener {
    /**
     * Kinds 0 to 3 differ only in the int handed to OneRefRunnable: 18, 50, 51 and 52 in that
     * order.
     */
    public final int kind;

    public KeepSurfaceAttachListener(int kind) {
        this.kind = kind;
    }

    public static final void onDetachedLog(KeepSurfaceAttachListener listener, View view) {
        // The message string is built only inside this check, so no string is built while logging
        // is off.
        if (PlayerLog.enabled) {
            PlayerLog.log("KeepSurfaceTextureViewV2", StringBuilders.build(StringBuilders.newBuilder().append("onViewDetachedFromWindow view :").append(view)));
        }
    }

    public static final void onAttachedNoOp1(KeepSurfaceAttachListener listener, View view) {
    }

    public static final void onDetachedRelayout2(KeepSurfaceAttachListener listener, View view) {
        // Only a view still waiting for layout gets the runnable, which goes to
        // HandlerHook.viewPost; otherwise detachment just unregisters.
        if (view.isLayoutRequested()) {
            HandlerHook.viewPost(view, new OneRefRunnable(view, 51));
        }
        // Unregistering after the post makes this a one-time handler; a later re-attach and detach
        // of the same view will not reach it.
        view.removeOnAttachStateChangeListener(listener);
    }

    public static final void onAttachedNoOp3(KeepSurfaceAttachListener listener, View view) {
    }

    public static final void onDetachedRelayout3(KeepSurfaceAttachListener listener, View view) {
        if (view.isLayoutRequested()) {
            HandlerHook.viewPost(view, new OneRefRunnable(view, 52));
        }
        view.removeOnAttachStateChangeListener(listener);
    }

    public static final void onAttachedLog(KeepSurfaceAttachListener listener, View view) {
        if (PlayerLog.enabled) {
            PlayerLog.log("KeepSurfaceTextureViewV2", StringBuilders.build(StringBuilders.newBuilder().append("onViewAttachedToWindow view :").append(view)));
        }
    }

    public static final void onDetachedRelayout1(KeepSurfaceAttachListener listener, View view) {
        if (view.isLayoutRequested()) {
            HandlerHook.viewPost(view, new OneRefRunnable(view, 50));
        }
        view.removeOnAttachStateChangeListener(listener);
    }

    public static final void onAttachedNoOp2(KeepSurfaceAttachListener listener, View view) {
    }

    public static final void onAttachedNoOp0(KeepSurfaceAttachListener listener, View view) {
    }

    public static final void onDetachedRelayout0(KeepSurfaceAttachListener listener, View view) {
        if (view.isLayoutRequested()) {
            HandlerHook.viewPost(view, new OneRefRunnable(view, 18));
        }
        view.removeOnAttachStateChangeListener(listener);
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Kinds 0 to 3 map to empty handlers; only kind 4 does work on attach.
        switch (this.kind) {
            case 0: {
                onAttachedNoOp0(this, view);
                return;
            }
            case 1: {
                onAttachedNoOp1(this, view);
                return;
            }
            case 2: {
                onAttachedNoOp2(this, view);
                return;
            }
            case 3: {
                onAttachedNoOp3(this, view);
                return;
            }
            case 4: {
                onAttachedLog(this, view);
                return;
            }
        }
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        // Unlike the attach switch, kinds 0 to 3 act here, each through its own relayout handler.
        switch (this.kind) {
            case 0: {
                onDetachedRelayout0(this, view);
                return;
            }
            case 1: {
                onDetachedRelayout1(this, view);
                return;
            }
            case 2: {
                onDetachedRelayout2(this, view);
                return;
            }
            case 3: {
                onDetachedRelayout3(this, view);
                return;
            }
            case 4: {
                onDetachedLog(this, view);
                return;
            }
        }
    }
}
