/*
 * Forwards an app-log event to the listener that the wrapped runtime holds weakly. The holder must
 * be a RuntimeHolder2, since it is cast to one. With a null holder, a null reference or a
 * collected listener, the event is dropped.
 */
package app.ui;

import com.ss.android.vesdk.runtime.VERuntime;

import java.lang.ref.Reference;

import org.json.JSONObject;

public final class ApplogReporter implements ReservedMarkerTwo {
    public final VEHolder holder;

    public ApplogReporter(VEHolder holder) {
        this.holder = holder;
    }

    public final void reportEvent(String eventName, String category, JSONObject params) {
        if (holder != null) {
            VERuntime runtime = ((RuntimeHolder2) holder).runtime;
            Reference<ApplogListener> weakRef = runtime.mVEApplogListener;

            boolean shouldReport = false;
            // Both the reference and its referent are checked, because the garbage collector can
            // clear a weak reference.
            if (weakRef != null) {
                ApplogListener listener = weakRef.get();
                if (listener != null) {
                    shouldReport = true;
                }
            }

            if (shouldReport) {
                ApplogListener listener2 = runtime.mVEApplogListener.get();
                listener2.onEvent(eventName, params);
            }
        }
    }
}
