/*
 * Static counter and deduplicated set of warning messages, shared across the process.
 */
package app.ui;

import java.util.HashSet;
import java.util.Set;

public final class LottieWarningLog {
    public static int count;
    public static final Set<String> warnings = new HashSet();

    public static void decrementCount() {
        int i = count;
        // decrementCount never takes the counter below zero.
        if (i > 0) {
            count = i - 1;
        }
    }

    public static void addWarning(String warning) {
        if (!warnings.contains(warning)) {
            warnings.add(warning);
        }
    }
}
