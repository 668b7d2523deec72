/*
 * Activity lifecycle hook that, when OverlaySwitch.enabled is set, wraps each newly created
 * activity's views in an OverlayFrameLayout. OverlayFrameLayout.attachToContent picks the host:
 * the android.R.id.content group or the window's decor view. The host is first scanned for an
 * existing overlay, so a second pass never nests one overlay inside another. Otherwise every
 * current child moves into a new full-size overlay, which becomes the host's only child. All other
 * lifecycle callbacks do nothing.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import overlay.OverlayFrameLayout;

public final class DebugOverlayInstaller implements Application.ActivityLifecycleCallbacks {
    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        System.currentTimeMillis();
        if (OverlaySwitch.enabled) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            // Looked up even when the decor view is the host, though only the content branch uses
            // it.
            ViewGroup viewGroup = (ViewGroup) decorView.findViewById(android.R.id.content);
            ViewGroup viewGroup2 = viewGroup;
            // Skip activities that already host the overlay
            if (OverlayFrameLayout.attachToContent) {
                // Any direct OverlayFrameLayout child means the activity is already wrapped, so it
                // returns without changes.
                for (int i = 0; i < viewGroup.getChildCount(); i++) {
                    if (viewGroup.getChildAt(i) instanceof OverlayFrameLayout) {
                        return;
                    }
                }
            } else {
                for (int i2 = 0; i2 < decorView.getChildCount(); i2++) {
                    if (decorView.getChildAt(i2) instanceof OverlayFrameLayout) {
                        return;
                    }
                }
            }
            OverlayFrameLayout overlayView = new OverlayFrameLayout(activity);
            // -1 is MATCH_PARENT in both directions, so the overlay fills its host.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
            ViewAttachTracker.track(overlayView);
            overlayView.setLayoutParams(layoutParams);
            // Move all existing children into the overlay
            if (OverlayFrameLayout.attachToContent) {
                // Index 0 is taken each time because removing a child shifts the rest down. For a
                // host with children A then B, the overlay ends up with A then B, keeping the
                // original drawing order.
                while (viewGroup2.getChildCount() > 0) {
                    View childAt3 = viewGroup2.getChildAt(0);
                    ViewUtils5.removeFromParent(childAt3, viewGroup2);
                    overlayView.addView(childAt3);
                }
                // The loop has emptied the host, so adding at index 0 leaves the overlay as its
                // sole child.
                viewGroup2.addView(overlayView, 0);
                return;
            }
            while (decorView.getChildCount() > 0) {
                View childAt4 = decorView.getChildAt(0);
                ViewUtils5.removeFromParent(childAt4, decorView);
                overlayView.addView(childAt4);
            }
            decorView.addView(overlayView, 0);
        }
    }
}
