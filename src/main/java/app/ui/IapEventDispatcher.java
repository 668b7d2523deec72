/*
 * Implements the event bus by forwarding every onLogResult call unchanged to a delegate, which
 * starts as a new EventSinkImpl and can be replaced through the public field.
 */
package app.ui;

import org.json.JSONObject;

public final class IapEventDispatcher implements IapEventBus {
    public ExternalLinkCallback delegate = new EventSinkImpl();

    @Override // app.ui.ExternalLinkCallback
    public final void onLogResult(ReportTarget2 reportTarget2, String eventName, JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3) {
        this.delegate.onLogResult(reportTarget2, eventName, jSONObject, jSONObject2, jSONObject3);
    }
}
