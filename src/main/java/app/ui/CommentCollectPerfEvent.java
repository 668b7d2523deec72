/*
 * Records the comment collect timing event by reusing the parent record's JSON and adding the
 * collect type.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentCollectPerfEvent extends PerfMonitorRecord {
    public String collectType = "";

    public CommentCollectPerfEvent() {
        super(-1, -1, -1, -1, "comment_collect_time", false);
    }

    @Override // app.ui.PerfMonitorRecord
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        // collectType starts as an empty string, so the key is written even when no type was set.
        json.put("collect_type", this.collectType);
        return json;
    }
}
