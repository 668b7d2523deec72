/*
 * Provides a singleton instance and a shared default RealtimeFeedbackModel, both built once when
 * the class is initialized.
 */
package app.ui;

import com.ss.android.ugc.aweme.plugin.realtimefeedbackexperiment.RealtimeFeedbackModel;

public final class RealtimeFeedbackDefaults {
    public static final RealtimeFeedbackDefaults INSTANCE = new RealtimeFeedbackDefaults();
    public static final RealtimeFeedbackModel defaultFeedback = new RealtimeFeedbackModel(1, Boolean.FALSE, 200, 3);
}
