/*
 * Reads the effect-count API key from PrivacyServiceLocator once, at class initialization.
 */
package app.ui;

public final class PrivacyReportConfig {
    public static final PrivacyReportConfig INSTANCE = new PrivacyReportConfig();
    public static final String reportKey = PrivacyServiceLocator.privacyApi.effectCountApi;
}
