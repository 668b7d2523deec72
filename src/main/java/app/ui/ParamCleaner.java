/*
 * Calls putStringValue with null for process_id, tag_id and rank_index on the given builder.
 */
package app.ui;

public final class ParamCleaner {
    public static void removeTrackingParams(BaseLogBuilder instance) {
        instance.putStringValue("process_id", null);
        instance.putStringValue("tag_id", null);
        instance.putStringValue("rank_index", null);
    }
}
