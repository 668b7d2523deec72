/*
 * Chooses between two callbacks from the config center switch and the bit flags in IntSettingD; on
 * every path gateAction runs at most once per call.
 */
package app.ui;

import com.ss.android.ugc.aweme.configcenter.AwemeConfigCenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigCenterGate {
    public static final void runWithGate(Function0<Unit> gateAction, Function0<Unit> fallbackAction) {
        if (!AwemeConfigCenter.isEnabled()) {
            gateAction.invoke();
            return;
        }

        DeferredValue2 deferred = IntSettingD.value;
        int flags = ((Number) deferred.getValue()).intValue();
        boolean invokePrimaryFallback = true;

        // Bit 1 runs gateAction now. With flags 3 and tracing on, both callbacks run; with flags 2
        // and tracing on, only fallbackAction runs.
        if ((flags & 1) == 1) {
            gateAction.invoke();
            invokePrimaryFallback = false;
        }

        flags = ((Number) deferred.getValue()).intValue();
        if ((flags & 2) == 2 && TraceConfigWrapper.instance.isTraceEnabled()) {
            fallbackAction.invoke();
            return;
        }

        if (invokePrimaryFallback) {
            gateAction.invoke();
        }
    }
}
