/*
 * Reads launch parameters from a JSON schema into a new launcher and registers it on the data
 * channel. Parsing continues only when route_smb is positive or pcs_scheme is non-empty; otherwise
 * nothing is stored.
 */
package app.ui;

import com.bytedance.ies.sdk.datachannel.DataChannel;

import org.json.JSONObject;

public final class OptinSchemaParser {
    public static void parseSchema(DataChannel dataChannel, JSONObject json) {
        OneStopShopLauncher launcher = new OneStopShopLauncher();
        launcher.routeSmb = json.optInt("route_smb", 0);
        String pcsScheme = launcher.enterFrom = json.optString("pcs_scheme", "");
        if (launcher.routeSmb > 0 || pcsScheme.length() != 0) {
            launcher.showEntrance = json.optString("show_entrance", "");
            if (json.optString("previous_page", "").length() == 0) {
                json.optString("request_from", "");
            }
            launcher.optInGuidance = json.optInt("opt_in_guidance", 0);
            launcher.settingGuidance = json.optInt("setting_guidance", 0);
            // A missing or unparseable click time becomes 0.
            Long parseLongSafely = LiveUtilsKt.parseLongSafely(json.optString("click_go_live_time_stamp", ""));
            launcher.clickGoLiveTime = parseLongSafely != null ? parseLongSafely.longValue() : 0L;
            // A missing opt-in status defaults to -1, while the other integers default to 0.
            launcher.smbOptInStatus = json.optInt("smb_opt_in_status", -1);
            launcher.pcsTrackContext = json.optString("pcs_track_context", "");
            launcher.dataChannel = dataChannel;
            // Without a data channel, the launcher is built but never registered.
            if (dataChannel != null) {
                ChannelComponentUtil.putComponent(dataChannel, OneStopShopLauncher.class, launcher, false);
                return;
            }
        }
    }
}
