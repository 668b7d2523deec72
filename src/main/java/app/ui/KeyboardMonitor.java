/*
 * Hides the soft keyboard for a view and records how long the keyboard trigger took to open. It
 * shares TriggerTraceManager.current with the keyboard trace listener. The first hide after a
 * trace starts stores openCost and logs it.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.base.utils.KeyboardUtils;

public final class KeyboardMonitor {
    public static final KeyboardMonitor INSTANCE = new KeyboardMonitor();
    public static boolean enabled;

    public static boolean isEnabled() {
        // Both the lazily read feature flag and the static enabled field must be true for this to
        // return true.
        return ((Boolean) SearchFeatureFlag.flagLazy.getValue()).booleanValue() && enabled;
    }

    public static void hideKeyboard(View view) {
        // When monitoring is enabled this returns at once, so neither the trace nor the keyboard
        // is touched.
        if (isEnabled()) {
            return;
        }
        TriggerTrace trace = TriggerTraceManager.current;
        // openCost is written only while it is still zero. For example, startTime 1000 and a hide
        // at 1120 give openCost 120. A later hide on the same trace keeps 120.
        if (trace != null && trace.startTime != 0 && trace.openCost == 0) {
            long currentTimeMillis = System.currentTimeMillis();
            TriggerTrace trace2 = TriggerTraceManager.current;
            trace.openCost = currentTimeMillis - (trace2 != null ? trace2.startTime : 0L);
            StringBuilder builder = StringBuilderUtils.newBuilder().append("type:");
            TriggerTrace trace3 = TriggerTraceManager.current;
            StringBuilder builder2 = builder.append(trace3 != null ? trace3.type : null).append(" triggerOpen cost:");
            TriggerTrace trace4 = TriggerTraceManager.current;
            StringBuilderUtils.logBuilder(builder2.append(trace4 != null ? Long.valueOf(trace4.openCost) : null));
        }
        KeyboardUtils.hideSoftKeyboard(view);
    }
}
