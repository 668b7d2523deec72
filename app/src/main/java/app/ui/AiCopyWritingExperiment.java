/*
 * Reports whether the AI copywriting interaction setting is on, counting any nonzero integer from
 * the primary settings provider as enabled.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class AiCopyWritingExperiment {

    public static final int DEFAULT_VALUE = 0;

    public static boolean isAiCopyWritingOptEnabled() {
        return SettingsManager.getPrimaryProvider().getIntValue(31744, 0, "studio_ai_copy_writing_interaction_opt", true) != 0;
    }
}
