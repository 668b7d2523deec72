package alrelin.api.anchor_tool;

import X._0Cdb;

/**
 * With offset 20 and limit 10, the request asks for items from 20 up to 30.
 */
public final class GetActivityTaskDetailsReq {
  /*
  活动 id
  */
  @_0Cdb("activity_id")
  public String activityId = "";
  /*
  分页返回时从 offset 到 offset+limit 返回的数据
  */
  @_0Cdb("offset")
  public long offset;
  /*
  一个页面返回的最大 item
  */
  @_0Cdb("limit")
  public long limit;
}
