/*
 * When called, sends a "post_list" event through AppLogNewUtils.onEventV3 carrying group_id and
 * the time elapsed since startTime. That time is also stored in RefreshTiming.lastDuration, and
 * the work sits between TraceLogger begin and end.
 */
package app.ui;

import android.os.SystemClock;

import com.ss.android.common.lib.AppLogNewUtils;

import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class PostListCallable implements Callable {
    public final String groupId;
    public final long startTime;

    public PostListCallable(String groupId, long startTime) {
        this.groupId = groupId;
        this.startTime = startTime;
    }

    @Override
    public final Object call() {
        String str2 = this.groupId;
        long j = this.startTime;
        String section = "AwemeListFragmentImpl@a373.onRefreshResult$1L";
        TraceLogger.begin(section);
        JSONObject jSONObject = new JSONObject();
        try {
            // A null group id is sent as "" so the key is still present.
            if (str2 == null) {
                str2 = "";
            }
            jSONObject.put("group_id", str2);
            // Example: a startTime of 5000 with uptimeMillis at 5320 gives 320, which is put as
            // the string "320". A JSONException is logged, and the event is still sent.
            RefreshTiming.lastDuration = SystemClock.uptimeMillis() - j;
            jSONObject.put("duration", String.valueOf(RefreshTiming.lastDuration));
        } catch (JSONException e) {
            ViewUtils5.logException(e);
        }
        AppLogNewUtils.onEventV3("post_list", jSONObject);
        TraceLogger.end(section);
        return null;
    }
}
