/*
 * Weekly task panel: week tabs, the tasks of the current week, an explanation text, the index of
 * the shown week, and an uninvolved flag.
 */
package alrelin.api.anchor;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class WeeklyTaskInfo {

    @SerializedName("week_tabs")
    public List<WeekTab> weekTabs = new ArrayList<>();

    @SerializedName("current_week_tasks")
    public List<WeekTask> currentWeekTasks = new ArrayList<>();

    @SerializedName("explanation_text")
    public String explanationText = "";

    /**
     * current_week_index表示周任务当前显示哪一周
     */
    @SerializedName("current_week_index")
    public int currentWeekIndex;

    @SerializedName("weekly_task_uninvolved")
    public boolean weeklyTaskUninvolved;
}
