/*
 * Decides whether a creative model has a celebration. It is true when the experiment flag is on,
 * when a non-null model carries celebration data, or when the editor flag is set.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeModel;

public final class ForwardCelebrationGate {
    public static final boolean hasCelebration(CreativeModel creativeModel) {
        return ExperimentFlags.isEnabled() ||
                (creativeModel != null && creativeModel.celebrationData != null) ||
                EditorFlagR.getFlag();
    }
}
