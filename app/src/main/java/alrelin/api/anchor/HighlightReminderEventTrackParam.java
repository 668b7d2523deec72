/*
 * Gson model of two string tracking values nested inside HighlightReminder, each empty by default.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

public final class HighlightReminderEventTrackParam {
    @SerializedName("reminder_type") public String reminderType = "";
    @SerializedName("reminder_label") public String reminderLabel = "";
}
