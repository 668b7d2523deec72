/*
 * Records the comment publish timing event by reusing the parent record's JSON and adding the
 * length of the comment.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public final class CommentPublishPerfEvent extends PerfMonitorRecord {
    public int commentLength = 0;

    public CommentPublishPerfEvent() {
        super(-1, -1, -1, -1, "comment_publish_time", false);
    }

    @Override // app.ui.PerfMonitorRecord
    public final JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        // commentLength defaults to 0 when the caller never sets it.
        json.put("comment_length", this.commentLength);
        return json;
    }
}
