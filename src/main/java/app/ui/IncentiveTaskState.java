/*
 * Holds static state for today's and the next day's incentive tasks: task items, raw task infos,
 * response data, schema URLs and tags. NextDayTasksCallback fills the next-day fields.
 */
package app.ui;

import com.bytedance.android.livesdk.guide.model.TaskInfo;
import com.bytedance.android.livesdk.guide.model.TaskInfoResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IncentiveTaskState {
    /**
     * Iterators over a CopyOnWriteArrayList work on a snapshot, so writes during iteration never
     * throw ConcurrentModificationException.
     */
    public static final CopyOnWriteArrayList<RevenueTask> todayTaskItems = new CopyOnWriteArrayList<>();
    public static final List<TaskInfo> nextDayTaskInfos = new ArrayList<>();
    public static TaskInfoResponse.Data todayTaskData;
    public static TaskInfoResponse.Data nextDayTaskData;
    public static String todaySchemaUrl;
    public static String todayTag;
    public static String nextDaySchemaUrl;
    public static String nextDayTag;
    static {
        // Tags start as empty strings, while the data and URL fields start as null.
        todayTag = "";
        nextDayTag = "";
    }
}
