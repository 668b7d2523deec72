/*
 * Holds player setup strings, each starting as an empty string rather than null, plus an Android
 * Context, and renders them as one line of text.
 */
package app.ui;

import android.content.Context;

public final class PlayerOption {
    public String appChannel = "";
    public String appVersion = "";
    public String appId = "";
    public String abLabel = "";
    public String abParams = "";
    public Context androidContext;

    @Override
    public String toString() {
        // Only the channel, version, app id, AB fields and context come from fields; the RTC app
        // id, device id and test-environment parts are fixed literals, and a null context prints
        // as "null".
        return "LyraxPlayerOption(rtcAppID='YOUR_RTC_APP_ID', appChannel='" + appChannel
                + "', appVersion='" + appVersion + "', appID='" + appId + "', deviceID=''"
                + ", abLabel='" + abLabel + "', abParams='" + abParams
                + "', androidContext=" + androidContext
                + ", rtcTestEnv=false, rtcTestEnvAccessHost=''"
                + ", rtcTestMediaServerIp='')";
    }
}
