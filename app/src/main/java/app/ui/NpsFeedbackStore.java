package app.ui;

import com.bytedance.keva.Keva;

/**
 * Storage for tracking whether user has provided NPS feedback for a specific scenario.
 * Stores boolean indicating if feedback was submitted.
 */
public final class NpsFeedbackStore {
    public static final int DEFAULT_VALUE = 0;

    public static void storeIsFeedback(String scenario, boolean isFeedback) {
        StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("storeNpsIsFeedback: isFeedback=").append(isFeedback));

        // The scenario is appended with no separator, so each scenario gets its own key. For
        // example, "home" gives "poi_nps_is_feedbackhome".
        String keyName = StringBuilderUtils.buildString(StringBuilderUtils.newBuilder().append("poi_nps_is_feedback").append(scenario));
        // A later call for the same scenario overwrites the stored flag.
        Keva.getRepo("poi_nps_frequency_repo").storeBoolean(keyName, isFeedback);
    }
}
