/*
 * Gson model of a reminder card: title and subtitle, cover and icon URLs, an int type, a fragment
 * id and nested tracking values.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class HighlightReminder {
    @SerializedName("title") public String title = "";
    @SerializedName("sub_title") public String subTitle = "";
    @SerializedName("cover_url") public String coverUrl = "";
    @SerializedName("type") public int type;
    @SerializedName("icon_url") public String iconUrl = "";
    @SerializedName("fragment_id") public String fragmentId = "";
    /**
     * Null when the key is absent; otherwise Gson builds it from the nested JSON object.
     */
    @SerializedName("event_track_param") public HighlightReminderEventTrackParam eventTrackParam;
}
