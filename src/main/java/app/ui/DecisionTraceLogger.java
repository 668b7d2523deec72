/*
 * Appends a key/value decision trace entry to a privacy event. It does nothing when the target is
 * null or the enableDecisionTraceLog config flag is off. Only PrivacyEvent targets receive the
 * entry; other TraceTarget types pass the checks but store nothing.
 */
package app.ui;

import com.bytedance.pumbaa.pipeline.PrivacyEvent;

import java.util.Collections;
import java.util.List;

public final class DecisionTraceLogger {
    /**
     * Fixed, immutable one-element list.
     */
    public static final List<String> traceKeys = Collections.singletonList("domain");

    public static final void appendTrace(TraceTarget target, String key, String value) {
        if (target != null && PrivacyConfig.getConfig().enableDecisionTraceLog) {
            if (target instanceof PrivacyEvent) {
                PrivacyEvent event = (PrivacyEvent) target;
                if (event != null) {
                    event.appendDecisionTrace$pipeline_release(key, value);
                }
            }
            StringBuilder sb = new StringBuilder();
            sb.append('[');
            sb.append(key);
            sb.append("] ");
            sb.append(value);
        }
    }
}
