/*
 * Snapshot of reporting fields, copied from ActivityStatusParams at construction. getReportParams
 * turns the non-null fields into an insertion-ordered map under fixed snake_case keys and converts
 * rankIndex to text. activityStatusLevel is kept but never put into that map.
 */
package app.ui;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ReportParams7 {
    public final String position;
    public final String toUserId;
    public final String enterMethod;
    public final String pageToEnter;
    public final Integer rankIndex;
    public final String toGroupId;
    /**
     * Primitive, so it always holds a value, unlike the nullable rankIndex.
     */
    public final int activityStatusLevel;

    public final Map<String, String> getReportParams() {
        // The order of the puts fixes the iteration order; for example, only position and rank set
        // gives position then rank_index.
        HashMap<String, String> map = new LinkedHashMap<>();
        String position = this.position;
        if (position != null) {
            map.put("position", position);
        }
        String toUserId = this.toUserId;
        if (toUserId != null) {
            map.put("to_user_id", toUserId);
        }
        String enterMethod = this.enterMethod;
        if (enterMethod != null) {
            map.put("enter_method", enterMethod);
        }
        String pageToEnter = this.pageToEnter;
        if (pageToEnter != null) {
            map.put("page_to_enter", pageToEnter);
        }
        Integer rankIndex = this.rankIndex;
        if (rankIndex != null) {
            // Example: a rankIndex of 4 is stored as "4".
            map.put("rank_index", this.rankIndex.toString());
        }
        String toGroupId = this.toGroupId;
        if (toGroupId != null) {
            map.put("to_group_id", toGroupId);
        }
        return map;
    }

    /**
     * params must be non-null; each field is copied once and never read from params again.
     */
    public ReportParams7(ActivityStatusParams params) {
        this.position = params.position;
        this.toUserId = params.toUserId;
        this.enterMethod = params.enterMethod;
        this.pageToEnter = params.pageToEnter;
        this.rankIndex = params.rankIndex;
        this.toGroupId = params.toGroupId;
        this.activityStatusLevel = params.activityStatusLevel;
    }
}
