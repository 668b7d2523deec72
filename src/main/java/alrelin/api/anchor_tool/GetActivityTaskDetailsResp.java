package alrelin.api.anchor_tool;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

public final class GetActivityTaskDetailsResp {
  
  @_0Cdb("data")
  public GetActivityTaskDetailsData data;

  /**
   * taskDetails starts empty, curWeek is an int defaulting to zero and hasMore defaults to false.
   */
  public static final class GetActivityTaskDetailsData {
    /*
    是否有更多分页
    */
    @_0Cdb("has_more")
    public boolean hasMore;
    /*
    当前周
    */
    @_0Cdb("cur_week")
    public int curWeek;
    /*
    任务详情列表
    */
    @_0Cdb("task_details")
    public List<TaskDetail> taskDetails = new ArrayList<>();
  }
}
