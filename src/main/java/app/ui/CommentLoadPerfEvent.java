/*
 * Holds the timestamps of one comment page load and turns them into JSON durations. The timestamps
 * run from page start through view inflation and the list's create, view-created and
 * activity-created steps to data binding and the first frame. Callers fill the public fields,
 * check isValid before reporting, and call reset to reuse the object. Each timestamp uses -1 for
 * "not recorded", and elapsed turns each start/end pair into a duration or -1.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentLoadPerfEvent extends BasePerfEvent {
    /**
     * Every timestamp starts at -1, the unset marker that elapsed and isValid test against.
     */
    public long dataBindTime = -1;
    public String enterFrom = "";
    public long firstFrameTime = -1;
    public boolean isPreCreate = false;
    public long listActivityCreatedEnd = -1;
    public long listActivityCreatedStart = -1;
    public long listCreateViewEnd = -1;
    public long listCreateViewStart = -1;
    public int listCount = 0;
    public long listViewCreatedEnd = -1;
    public long listViewCreatedStart = -1;
    public long pageCreateViewEndTime = -1;
    public long pageCreateViewStartTime = -1;
    public long pageLoadStartTime = -1;
    public long pageViewCreatedEnd = -1;
    public long pageViewCreatedStart = -1;
    public long pageViewInflateEnd = -1;
    public long pageViewInflateStart = -1;
    public CommentSortType sortType = CommentSortType.DEFAULT_SORT;

    public CommentLoadPerfEvent(String str) {
        super(str);
    }

    @Override // app.ui.BasePerfEvent
    public boolean isValid() {
        // A valid event needs a non-empty name and a positive page start, plus either both data
        // bind and first frame or a pre-created page; e.g. isPreCreate true with firstFrameTime -1
        // still passes.
        return this.eventName.length() > 0 && this.pageLoadStartTime > 0 && ((this.firstFrameTime > 0 && this.dataBindTime > 0) || this.isPreCreate);
    }

    @Override // app.ui.BasePerfEvent
    public void reset() {
        this.pageLoadStartTime = -1;
        this.pageCreateViewStartTime = -1;
        this.pageCreateViewEndTime = -1;
        this.pageViewInflateStart = -1;
        this.pageViewInflateEnd = -1;
        this.pageViewCreatedStart = -1;
        this.pageViewCreatedEnd = -1;
        this.listCreateViewStart = -1;
        this.listCreateViewEnd = -1;
        this.listViewCreatedStart = -1;
        this.listViewCreatedEnd = -1;
        this.listActivityCreatedStart = -1;
        this.listActivityCreatedEnd = -1;
        this.dataBindTime = -1;
        this.firstFrameTime = -1;
        this.isPreCreate = false;
    }

    @Override // app.ui.BasePerfEvent
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        // Each pair goes through elapsed, so a missing or out-of-order pair is written as -1 and
        // every key is present.
        json.put("page_load_to_data_bind", elapsed(this.pageLoadStartTime, this.dataBindTime));
        json.put("page_load_to_first_frame", elapsed(this.pageLoadStartTime, this.firstFrameTime));
        json.put("first_frame_to_data_bind", elapsed(this.firstFrameTime, this.dataBindTime));
        json.put("page_load_to_page_create_view", elapsed(this.pageLoadStartTime, this.pageCreateViewStartTime));
        json.put("page_create_view_duration", elapsed(this.pageCreateViewStartTime, this.pageCreateViewEndTime));
        json.put("page_view_inflate_duration", elapsed(this.pageViewInflateStart, this.pageViewInflateEnd));
        json.put("page_view_created_duration", elapsed(this.pageViewCreatedStart, this.pageViewCreatedEnd));
        json.put("list_create_view_duration", elapsed(this.listCreateViewStart, this.listCreateViewEnd));
        json.put("list_view_created_duration", elapsed(this.listViewCreatedStart, this.listViewCreatedEnd));
        json.put("list_activity_created_duration", elapsed(this.listActivityCreatedStart, this.listActivityCreatedEnd));
        json.put("list_activity_created_to_first_frame", elapsed(this.listActivityCreatedEnd, this.firstFrameTime));
        // enter_from is added only when the event name is non-empty.
        if (this.eventName.length() > 0) {
            json.put("enter_from", this.enterFrom);
        }
        json.put("list_count", this.listCount);
        json.put("is_pre_create", this.isPreCreate);
        // The sort type is written as the key SortKeyMapper gives for it, not as the enum itself.
        json.put("sort_type", SortKeyMapper.sortKeyOf(this.sortType));
        return json;
    }

    /**
     * Gives -1 if either time is -1 or lower, or if the end comes before the start; e.g.
     * elapsed(1000, 1250) is 250, elapsed(1000, -1) is -1 and elapsed(1300, 1250) is -1.
     */
    public static final long elapsed(long j, long j2) {
        return (j <= -1 || j2 <= -1 || j2 < j) ? -1 : j2 - j;
    }
}
