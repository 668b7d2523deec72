package alrelin.api.anchor;

import serialization.FieldKey;

public final class HighlightReminderEventTrackParam {
    /**
     * Both values are strings, empty by default.
     */
    @FieldKey("reminder_type") public String reminderType = "";
    @FieldKey("reminder_label") public String reminderLabel = "";
}
