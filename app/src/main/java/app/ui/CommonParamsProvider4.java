/*
 * Contract for supplying app, device, locale and session identifiers as strings, plus one combined
 * string-to-string map of common parameters.
 */
package app.ui;

import java.util.Map;

public interface CommonParamsProvider4 {
    String getAppId();

    String getAppVersion();

    String getChannel();

    String getCountryCode();

    String getDeviceId();

    String getDeviceModel();

    String getLanguage();

    String getOsVersion();

    String getRegion();

    String getSessionId();

    Map<String, String> getCommonParams();
}
