package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

/**
 * With offset 20 and limit 10, the request asks for items from 20 up to 30.
 */
public final class GetActivityTaskDetailsReq {
  /*
  活动 id
  */
  @SerializedName("activity_id")
  public String activityId = "";
  /*
  分页返回时从 offset 到 offset+limit 返回的数据
  */
  @SerializedName("offset")
  public long offset;
  /*
  一个页面返回的最大 item
  */
  @SerializedName("limit")
  public long limit;
}
