package alrelin.api.anchor;

import serialization.FieldKey;

public final class HighlightReminder {
    @FieldKey("title") public String title = "";
    @FieldKey("sub_title") public String subTitle = "";
    @FieldKey("cover_url") public String coverUrl = "";
    @FieldKey("type") public int type;
    @FieldKey("icon_url") public String iconUrl = "";
    @FieldKey("fragment_id") public String fragmentId = "";
    /**
     * Stays null unless set, while the string fields above start empty.
     */
    @FieldKey("event_track_param") public HighlightReminderEventTrackParam eventTrackParam;
}
