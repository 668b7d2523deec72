/*
 * Response carrying the reminder word status as an AnchorReminderWordStatus, nested under the
 * "data" key.
 */
package alrelin.api.anchor;

import app.ui.SerializedName;

import webcast.data.AnchorReminderWordStatus;

public final class ReminderWordQueryStatusResponse {

    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {

        @SerializedName("reminder_word_status")
        public AnchorReminderWordStatus reminderWordStatus;
    }
}
