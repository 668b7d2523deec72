/*
 * One page of an activity's task details, plus the current week. hasMore tells whether another
 * page follows.
 */
package alrelin.api.anchor_tool;
import com.google.gson.annotations.SerializedName;


import java.util.ArrayList;
import java.util.List;

public final class GetActivityTaskDetailsResp {
  
  /**
   * Null when the reply has no data key.
   */
  @SerializedName("data")
  public GetActivityTaskDetailsData data;

  public static final class GetActivityTaskDetailsData {
    /*
    是否有更多分页
    */
    @SerializedName("has_more")
    public boolean hasMore;
    /*
    当前周
    */
    @SerializedName("cur_week")
    public int curWeek;
    /*
    任务详情列表
    */
    @SerializedName("task_details")
    public List<TaskDetail> taskDetails = new ArrayList<>();
  }
}
