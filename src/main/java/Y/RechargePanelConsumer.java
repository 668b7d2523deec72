/*
 * Opens a recharge panel whenever a value is emitted, passing the JSON params, bundle extras and
 * bridge callback captured at construction, with begin/end trace markers around the call. Both
 * handled kinds make the same showPanel call and differ only in their trace label. The emitted
 * value is ignored.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.Consumer2;
import app.ui.BridgeCallback;

import android.os.Bundle;

import com.ss.android.ugc.aweme.fe.method.OpenRechargePanel;

import org.json.JSONObject;

// Consumer shared by several subscriptions; kind selects which body runs.
public class RechargePanelConsumer implements Consumer2 {
    /**
     * Only 0 and 1 are handled; for other values accept does nothing and the panel is not shown.
     */
    public final int kind;
    /**
     * These fields are typed Object and cast back in each body to the exact types the constructor
     * accepted.
     */
    public Object params;
    public Object panel;
    public Object extras;
    public Object callback;

    public RechargePanelConsumer(OpenRechargePanel panel, JSONObject params, Bundle extras, BridgeCallback callback, int kind) {
        this.kind = kind;
        this.panel = panel;
        this.params = params;
        this.extras = extras;
        this.callback = callback;
    }

    public static final void accept$0(RechargePanelConsumer consumer, Object it) {
        TraceLogger.begin("OpenRechargePanel@3170.handle$disposable$1");
        ((OpenRechargePanel) consumer.panel).showPanel((JSONObject) consumer.params, (Bundle) consumer.extras, (BridgeCallback) consumer.callback);
        TraceLogger.end("OpenRechargePanel@3170.handle$disposable$1");
    }

    public static final void accept$1(RechargePanelConsumer consumer, Object it) {
        TraceLogger.begin("OpenRechargePanel@3170.handle$disposable$2");
        ((OpenRechargePanel) consumer.panel).showPanel((JSONObject) consumer.params, (Bundle) consumer.extras, (BridgeCallback) consumer.callback);
        TraceLogger.end("OpenRechargePanel@3170.handle$disposable$2");
    }

    @Override
    public final void accept(Object p0) {
        switch (this.kind) {
            case 0:
                accept$0(this, p0);
                return;
            case 1:
                accept$1(this, p0);
                return;
        }
    }
}
