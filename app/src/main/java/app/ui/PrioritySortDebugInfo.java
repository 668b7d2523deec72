/*
 * Kotlin zero-argument lambda that turns a list of key-priority entries into one log line when
 * invoked. The string is built only if the lambda is actually called.
 */
package app.ui;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrioritySortDebugInfo extends Lambda implements Function0 {
    public final List<Map.Entry<String, Integer>> entriesList;

    public PrioritySortDebugInfo(List<? extends Map.Entry<String, Integer>> list) {
        super(0);
        this.entriesList = (List<Map.Entry<String, Integer>>) (List) list;
    }

    @Override  // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The timestamp is read at invoke time, not when the lambda is constructed.
        String prefix = "timing: " + System.currentTimeMillis() + " --- calculate current priority sort map: ";
        String s = "";
        for(Map.Entry<String, Integer> entry: this.entriesList) {
            // Each entry appends `, "{key: K, priority: P}"`. For example, entries a=1 and b=2
            // give `, "{key: a, priority: 1}", "{key: b, priority: 2}"`, including the leading
            // comma.
            s = s + ", \"{key: " + entry.getKey() + ", priority: " + (entry.getValue().intValue() + "}\"");
        }
        return prefix + s;
    }
}
