/*
 * Builds JSON objects that describe a mismatch between a current and a new fans level and calls
 * ErrorReporter18.reportEvent with the "ttlive_level_inconsistent_event" name.
 */
package app.ui;

import org.json.JSONObject;

public final class FansLevelReporter {
    public static final int defaultStatus = 0;

    public static void reportLevelInconsistent(String abnormalPlace, int curFansStatus, long curLevel, long newLevel, FansClubLogData curLogData, FansClubLogData newLogData, int roomChannelTimes, JSONObject otherInfo) {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        JSONObject jSONObject3 = new JSONObject();
        JSONObject jSONObject4 = new JSONObject();
        // abnormal_place goes into the first object; the levels, counts, status and log strings go
        // into a separate object.
        JsonUtils.putString("abnormal_place", abnormalPlace, jSONObject);
        JsonUtils.putLong("cur_level", curLevel, jSONObject3);
        JsonUtils.putLong("new_level", newLevel, jSONObject3);
        JsonUtils.putInt(roomChannelTimes, "room_channel_times", jSONObject3);
        // Both log records are flattened by FansLevelLogFormatter, so a null record becomes an
        // empty string field.
        JsonUtils.putString("cur_log_data", FansLevelLogFormatter.formatLogData(curLogData), jSONObject3);
        JsonUtils.putString("new_log_data", FansLevelLogFormatter.formatLogData(newLogData), jSONObject3);
        JsonUtils.putInt(curFansStatus, "cur_fans_status", jSONObject3);
        // other_info is written only when an object is supplied, and it is converted through
        // ViewUtils5.toStringSafe.
        if (otherInfo != null) {
            JsonUtils.putString("other_info", ViewUtils5.toStringSafe(otherInfo), jSONObject3);
        }
        JsonUtils.putObject("extra", jSONObject4, jSONObject3);
        ErrorReporter18.reportEvent("ttlive_level_inconsistent_event", jSONObject, jSONObject2, jSONObject4);
    }
}
