/*
 * Reads the string setting survey_scan_url once at class load into url; getClass() throws
 * NullPointerException only if getInstance() returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

public final class SurveyScanUrl {

    static {
        Object value;
        SettingsManager.getInstance().getClass();
        value = SettingsManager.getString("survey_scan_url", "");
        // A null result becomes the empty string, so url is never null for callers.
        url = value == null ? "" : (String) value;
    }

    public static final String url;
}
