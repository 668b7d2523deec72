/*
 * Extends the comment page load event with network timing, a request count, preload state and a
 * PerfTimer whose recorded durations are merged into the JSON. Validity here needs a recorded
 * network start or a preload rather than first frame and data bind. reset clears the inherited
 * timestamps, then this class's own state and the timer's marks, durations and cache type, so one
 * instance can serve successive loads.
 */
package app.ui;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PerfTimer;

public final class CommentPerfState extends CommentLoadPerfEvent {
    /**
     * Nullable outcome: it stays null until set, and reset returns it to null.
     */
    public Boolean result;
    public final PerfTimer perfEventV2;
    public PreloadType preloadType;
    public int requestCount;
    /**
     * Starts true and goes back to true on reset.
     */
    public boolean isFirstShow = true;
    public long networkStartTime = -1;
    public long networkEndTime = -1;
    public boolean isPoorNetwork = false;
    public boolean isPreload = false;

    public CommentPerfState() {
        super("comment_page_load_time_v3");
        PreloadType preloadType = PreloadType.NONE;
        // The timer is created once here and kept for the object's life; reset empties it rather
        // than replacing it.
        PerfTimer commentLoadPerfEvent = new PerfTimer("CommentPageLoadPerfEventV2");
        this.preloadType = preloadType;
        this.perfEventV2 = commentLoadPerfEvent;
        this.requestCount = 0;
    }

    @Override // app.ui.CommentLoadPerfEvent, app.ui.BasePerfEvent
    public final boolean isValid() {
        // Unlike the parent check, this one ignores first frame and data bind; e.g. a page start
        // of 500 with isPreload true and no network start is valid.
        return this.eventName.length() > 0 && this.pageLoadStartTime > 0 && (this.networkStartTime > 0 || this.isPreload);
    }

    @Override // app.ui.CommentLoadPerfEvent, app.ui.BasePerfEvent
    public final void reset() {
        // The parent reset runs first so the inherited timestamps and isPreCreate are cleared
        // before this class's fields.
        super.reset();
        this.isFirstShow = true;
        this.result = null;
        this.networkStartTime = -1;
        this.networkEndTime = -1;
        this.pageLoadStartTime = -1;
        this.isPoorNetwork = false;
        this.preloadType = PreloadType.NONE;
        PerfTimer timer = this.perfEventV2;
        // Clears the timer's maps and cache type in place, so anything holding the same timer sees
        // it emptied.
        timer.marks.clear();
        timer.durations.clear();
        timer.hitCacheType = 0;
        this.requestCount = 0;
    }

    @Override // app.ui.CommentLoadPerfEvent, app.ui.BasePerfEvent
    public final JSONObject toJson() throws JSONException {
        // Builds its own JSON instead of calling the parent, so it repeats the parent's duration
        // keys and leaves out sort_type.
        JSONObject json = new JSONObject();
        json.put("page_load_to_data_bind", computeDuration(this.pageLoadStartTime, this.dataBindTime));
        json.put("page_load_to_first_frame", computeDuration(this.pageLoadStartTime, this.firstFrameTime));
        json.put("first_frame_to_data_bind", computeDuration(this.firstFrameTime, this.dataBindTime));
        json.put("page_load_to_page_create_view", computeDuration(this.pageLoadStartTime, this.pageCreateViewStartTime));
        json.put("page_create_view_duration", computeDuration(this.pageCreateViewStartTime, this.pageCreateViewEndTime));
        json.put("page_view_inflate_duration", computeDuration(this.pageViewInflateStart, this.pageViewInflateEnd));
        json.put("page_view_created_duration", computeDuration(this.pageViewCreatedStart, this.pageViewCreatedEnd));
        json.put("list_create_view_duration", computeDuration(this.listCreateViewStart, this.listCreateViewEnd));
        json.put("list_view_created_duration", computeDuration(this.listViewCreatedStart, this.listViewCreatedEnd));
        json.put("list_activity_created_duration", computeDuration(this.listActivityCreatedStart, this.listActivityCreatedEnd));
        json.put("list_activity_created_to_first_frame", computeDuration(this.listActivityCreatedEnd, this.firstFrameTime));
        json.put("is_first_show", this.isFirstShow);
        // org.json drops the key when the value is null, so result is absent until it is set.
        json.put("result", this.result);
        json.put("duration_before_network", computeDuration(this.pageLoadStartTime, this.networkStartTime));
        json.put("duration_network", computeDuration(this.networkStartTime, this.networkEndTime));
        // Timer durations are copied under their own names and would overwrite an earlier key of
        // the same name.
        for (Map.Entry<String, Long> entry : this.perfEventV2.getDurations().entrySet()) {
            json.put(entry.getKey(), entry.getValue().longValue());
        }
        json.put("hit_cache_type", this.perfEventV2.hitCacheType);
        json.put("duration_after_network", computeDuration(this.networkEndTime, this.dataBindTime));
        json.put("is_poor_network", this.isPoorNetwork);
        // is_preload takes the preload type's value, while is_prebind below takes the isPreload
        // boolean.
        json.put("is_preload", this.preloadType.getValue());
        if (this.eventName.length() > 0) {
            json.put("enter_from", this.enterFrom);
        }
        json.put("list_count", this.listCount);
        json.put("is_pre_create", this.isPreCreate);
        json.put("is_prebind", this.isPreload);
        // Request count returns to 0 on reset.
        json.put("req_count", this.requestCount);
        return json;
    }

    // -1 when either timestamp is unset or the end lies before the start
    public static long computeDuration(long j, long j2) {
        return (j <= -1 || j2 <= -1 || j2 < j) ? -1 : j2 - j;
    }
}
