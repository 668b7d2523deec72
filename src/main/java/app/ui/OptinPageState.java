/*
 * Holds one opt-in page session: its page params, the action and dismiss callbacks, and the time
 * it was created. Click handling subtracts that time from the click time to report
 * decision_time_cost.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.api.pcs.data.model.PcsServicePlusOptinPageParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptinPageState implements DataSource2 {
    public final PcsServicePlusOptinPageParams params;
    public final Function0<Unit> onAction;
    public final long startTimeMillis;
    public final Function0<Unit> onDismiss;
    public boolean handled;

    public OptinPageState(Function0<Unit> onAction, PcsServicePlusOptinPageParams params, Function0<Unit> onDismiss) {
        this.onAction = onAction;
        this.params = params;
        this.onDismiss = onDismiss;
        // The timestamp is taken at construction, so decision time is measured from when this
        // object is built.
        this.startTimeMillis = System.currentTimeMillis();
    }
}
