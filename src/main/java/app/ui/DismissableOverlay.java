/*
 * Full-size overlay that dismisses a screenshot popup on any touch. The touch's action doesn't
 * matter: down, move and up all trigger it. The shared ScreenshotPopupHolder supplies the items to
 * notify and a pending removal runnable. The dismiss order is: invoke each item's onDismiss with
 * CLICK_DISMISS, cancel the scheduled removal, detach this overlay from the container, clear the
 * items, then tell the screenshot service. Touches after the first find an empty item list, so no
 * item is notified twice.
 */
package app.ui;

import Y.ARunnableS62S0300000_22;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.screenshot.IScreenshotService;

import kotlin.jvm.functions.Function1;

public final class DismissableOverlay extends FrameLayout {
    /**
     * Parent the overlay is detached from, and the view the removal runnable was posted to.
     */
    public final ViewGroup container;
    /**
     * State shared with whoever shows the popup; this view clears its items and reads its
     * removeAction.
     */
    public final ScreenshotPopupHolder state;

    public DismissableOverlay(HostActivity hostActivity, ScreenshotPopupHolder screenshotPopupHolder, ViewGroup viewGroup) {
        super(hostActivity);
        this.state = screenshotPopupHolder;
        this.container = viewGroup;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Items are notified before the list is replaced below, so each onDismiss still sees the
        // popup's items. Items with no onDismiss are skipped.
        for (FloatingViewActionConfig floatingViewActionConfig : this.state.items) {
            Function1 function1 = floatingViewActionConfig.onDismiss;
            if (function1 != null) {
                function1.invoke(DismissAction8.CLICK_DISMISS);
            }
        }
        ScreenshotPopupHolder screenshotPopupHolder = this.state;
        ViewGroup viewGroup = this.container;
        // Cancelling the posted runnable stops a timed removal from running again after this
        // manual dismissal.
        ARunnableS62S0300000_22 aRunnableS62S0300000_22 = screenshotPopupHolder.removeAction;
        if (aRunnableS62S0300000_22 != null) {
            HandlerHook.viewRemoveCallbacks(viewGroup, aRunnableS62S0300000_22);
        }
        ViewUtils5.detachFrom(this, viewGroup);
        // Replacing the list, rather than emptying it, makes later touches loop over nothing.
        screenshotPopupHolder.items = EmptyList2.INSTANCE;
        ServiceManager.get().getService(IScreenshotService.class).onPopupDismissed();
        return super.onTouchEvent(motionEvent);
    }
}
