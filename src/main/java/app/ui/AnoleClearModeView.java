/*
 * A Spark host view whose touch routing depends on a clear-mode flag. Outside clear mode it
 * intercepts every touch, so its child views receive none. In clear mode it lets normal
 * interception decide and, on a press, stops its parent from taking over the gesture.
 * setInClearMode stores the flag locally and copies it into the AdPageStatus kept in the Spark
 * context.
 */
package app.ui;

import android.content.Context;
import android.view.MotionEvent;

public final class AnoleClearModeView extends SparkHost {
    public boolean clearMode;

    public AnoleClearModeView(Context context) {
        super(context, null, 0);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The request is made only on the initial press (action 0) while in clear mode; the parent
        // keeps honoring it for the rest of that gesture.
        if (!(motionEvent == null || motionEvent.getAction() != 0 || !this.clearMode)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning true whenever clear mode is off claims the whole gesture for this view.
        return this.clearMode ? super.onInterceptTouchEvent(motionEvent) : true;
    }

    public final void setInClearMode(boolean inClearMode) {
        AdPageStatus pageStatus;
        this.clearMode = inClearMode;
        HybridContext hybridContext = getSparkContext();
        // An existing status object in the context is reused; otherwise one is created with 0 and
        // stored so later readers find the same object. With no context, the new status stays
        // local and only this.clearMode keeps the flag.
        if (hybridContext == null || (pageStatus = hybridContext.get(AdPageStatus.class)) == null) {
            pageStatus = new AdPageStatus(0);
            HybridContext hybridContext2 = getSparkContext();
            if (hybridContext2 != null) {
                hybridContext2.put(AdPageStatus.class, pageStatus);
            }
        }
        // This runs after the lookup, so both a reused status and a freshly created one receive
        // the new value.
        pageStatus.inClearMode = inClearMode;
    }
}
