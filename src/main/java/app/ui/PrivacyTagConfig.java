/*
 * Reads the restriction API key and the tag key from PrivacyServiceLocator once, at class
 * initialization.
 */
package app.ui;

public final class PrivacyTagConfig {
    public static final PrivacyTagConfig INSTANCE = new PrivacyTagConfig();
    public static final String restrictionApi = PrivacyServiceLocator.privacyApi.restrictionApi;
    public static final String tagKey = PrivacyServiceLocator.privacyApi.tagKey;
}
