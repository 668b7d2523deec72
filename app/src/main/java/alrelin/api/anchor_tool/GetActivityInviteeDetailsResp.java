/*
 * One page of invitee details with totals for the activity. hasMore and nextScore feed the
 * following request.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public final class GetActivityInviteeDetailsResp {
  
  /**
   * Null when the reply has no data key, so check it before reading the page.
   */
  @SerializedName("data")
  public GetActivityInviteeDetailsData data;

  /**
   * Missing keys leave the counts at 0, hasMore false and the list empty.
   */
  public static final class GetActivityInviteeDetailsData {
    /*
    是否有更多分页
    */
    @SerializedName("has_more")
    public boolean hasMore;
    /*
    用于下次查询使用
    */
    @SerializedName("next_score")
    public long nextScore;
    /*
    邀约成功人数
    */
    @SerializedName("total_invitee_number")
    public long totalInviteeNumber;
    /*
    当期邀约者详情总数
    */
    @SerializedName("total_detail_number")
    public long totalDetailNumber;
    /*
    被邀约者详情列表
    */
    @SerializedName("invitee_details")
    public List<InviteeDetail> inviteeDetails = new ArrayList<>();
  }
}
