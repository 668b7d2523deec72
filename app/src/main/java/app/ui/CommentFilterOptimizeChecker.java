/*
 * Reports whether a room's creation-time A/B parameter JSON sets "comment_filter_optimize" to
 * true; a null room, a null parameter string or any parse failure yields false.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import org.json.JSONObject;

public final class CommentFilterOptimizeChecker {

    public static final boolean hasCommentFilterOptimize(Room room) {
        boolean result;
        try {
            if (room != null) {
                String abParam = room.roomCreateAbParam;
                if (abParam != null) {
                    // A missing key falls back to false, so only a true value returns true.
                    boolean stage = new JSONObject(abParam)
                            .optBoolean("comment_filter_optimize", false);
                    if (stage) {
                        return true;
                    }
                }
            }
            result = false;
        } catch (Throwable th) {
            result = false;
        }
        return result;
    }
}
