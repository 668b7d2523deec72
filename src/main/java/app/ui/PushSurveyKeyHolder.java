/*
 * Reads the push survey key string once, at class initialization.
 */
package app.ui;

public final class PushSurveyKeyHolder {
    public static final String pushSurveyKey;
    static {
        ISettingsManager provider = SettingsManager2.getPrimaryProvider();
        String value = provider.getString(
                31744,
                "push_survey_key",
                "",
                true
        );
        // A null read is stored as an empty string instead.
        pushSurveyKey = value != null ? value : "";
    }
}
