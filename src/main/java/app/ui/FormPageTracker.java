/*
 * Tracks one page load and reports how it ends to the host service, if the host service is
 * present. startPage sets the event type and entry time, sends a named event and can start a
 * timer. reportSuccess, reportError and reportAbort then end the load. An eventType of 0 means no
 * load is active, so all three reports are ignored then. The reported flag stops a second error or
 * abort once an error has been sent. The timer subscription is shared, and each start or report
 * cancels it first.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class FormPageTracker {
    public final String pageName;
    public final int sourceId;
    /**
     * A value of zero or less turns off both the timer and the timeout check in reportAbort.
     */
    public final long timeoutMs;
    /**
     * Zero means idle. reportSuccess sets it back to 0, but reportError leaves it set and uses
     * reported instead.
     */
    public int eventType;
    public long enterTimeMs;
    public Disposable8 timeoutSubscription;
    public boolean reported;

    public FormPageTracker(String pageName, int sourceId) {
        this(pageName, sourceId, 2000L);
    }

    public FormPageTracker(String pageName, int sourceId, long timeoutMs) {
        this.pageName = pageName;
        this.sourceId = sourceId;
        this.timeoutMs = timeoutMs;
    }

    public final void cancelTimeout() {
        Disposable8 old = this.timeoutSubscription;
        if (old != null) {
            old.dispose();
        }
        this.timeoutSubscription = null;
    }

    public final void reportError(int errorCode, String errorMsg, Map<String, String> params) {
        if (this.reported) {
            return;
        }
        if (this.eventType == 0) {
            return;
        }
        this.reported = true;
        cancelTimeout();
        HostService service = (HostService) HostServiceProvider.getHostService();
        if (service != null) {
            int currentType = this.eventType;
            String str = String.valueOf(errorCode);
            // The params are copied so that adding schema does not change the caller's map.
            Map<String, String> extras = new LinkedHashMap<>(params);
            // Code 1001 carries the schema string that could not be opened, sent as the schema
            // extra.
            if (errorCode == 1001) {
                extras.put("schema", errorMsg);
            }
            service.onErrorReported(new PerfErrorEvent(currentType, 1, str, extras, 8));
        }
    }

    public final void reportSuccess(Map<String, String> params) {
        if (this.eventType == 0) {
            return;
        }
        cancelTimeout();
        HostService service = (HostService) HostServiceProvider.getHostService();
        if (service != null) {
            service.onEventAdded(new PerfEventDefault(this.eventType, new LinkedHashMap(params)));
        }
        this.eventType = 0;
    }

    public final void startPage(int type, String schema, Map<String, String> params) {
        // Cancelling first stops the timer of an earlier load from firing for this new one.
        cancelTimeout();
        this.eventType = type;
        this.reported = false;
        this.enterTimeMs = System.currentTimeMillis();
        HostService service = (HostService) HostServiceProvider.getHostService();
        if (service != null) {
            service.onNamedEvent(this.pageName, new PerfEventWithName(type, this.sourceId, schema, new LinkedHashMap(params)));
        }
        if (this.timeoutMs > 0) {
            // The subscription is kept so that cancelTimeout can dispose of it when the page ends
            // first.
            this.timeoutSubscription = ((Disposable8) Observable4.timer(this.timeoutMs, TimeUnit.MILLISECONDS).subscribe(new PerfInitConsumer(this, params)));
        }
    }

    public final void reportAbort(Map<String, String> params) {
        if (this.reported) {
            return;
        }
        if (this.eventType == 0) {
            return;
        }
        long j = this.timeoutMs;
        boolean z = false;
        // With a 2000ms timeout, an abort 2500ms after entry becomes error 1003, while an abort at
        // 1500ms is sent as an abort event. When timeoutMs is 0, an abort never becomes 1003.
        if (j > 0 && System.currentTimeMillis() - this.enterTimeMs > this.timeoutMs) {
            z = true;
        }
        if (z) {
            int i = 1003;
            reportError(i, null, params);
            return;
        }
        cancelTimeout();
        HostService service = (HostService) HostServiceProvider.getHostService();
        if (service != null) {
            service.onErrorReported(new PerfErrorEvent(this.eventType, 0, null, new LinkedHashMap(params), 12));
        }
    }
}
