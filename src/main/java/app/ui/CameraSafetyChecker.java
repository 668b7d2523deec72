/*
 * True only when value exceeds DMCameraSafetyExperiment.THRESHOLD, at least one of first or second
 * holds, and excluded is false.
 */
package app.ui;

import com.ss.android.ugc.aweme.exp.safety.DMCameraSafetyExperiment;

public final class CameraSafetyChecker {
    public static final boolean isCameraSafe(long value, boolean first, boolean excluded, boolean second) {
        DMCameraSafetyExperiment.CameraSafetyExperimentModel cameraSafetyExperimentModel = DMCameraSafetyExperiment.MODEL;
        long threshold = DMCameraSafetyExperiment.THRESHOLD;
        // For example, with a threshold of 10, value 11 with second true and excluded false gives
        // true. Value 10 gives false because the comparison is strict, and excluded true always
        // gives false.
        return value > threshold && (first || second) && !excluded;
    }
}
