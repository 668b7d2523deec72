/*
 * FieldKey model of one entry: int type, category and priority codes, an optional live fragment, a
 * recordings description and a long points count.
 */
package alrelin.api.anchor;

import serialization.FieldKey;

public final class HighValueInfomation {
    @FieldKey("type") public int type;
    @FieldKey("category") public int category;
    @FieldKey("priority") public int priority;
    /**
     * Null until set, so check it before reading fragment fields.
     */
    @FieldKey("live_fragment") public HighValueLiveFragment liveFragment;
    @FieldKey("live_recordings_desc") public String liveRecordingsDesc = "";
    @FieldKey("highlight_publish_task_points") public long highlightPublishTaskPoints;
}
