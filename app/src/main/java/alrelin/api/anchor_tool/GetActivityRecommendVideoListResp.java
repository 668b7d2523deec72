/*
 * Reply listing an activity's recommended videos in three groups: introductions, tutorials and top
 * cases.
 */
package alrelin.api.anchor_tool;
import com.google.gson.annotations.SerializedName;


import java.util.ArrayList;
import java.util.List;

public final class GetActivityRecommendVideoListResp {
  
  @SerializedName("data")
  public GetActivityRecommendVideoListData data;

  /**
   * Each list starts empty, so a group missing from the reply reads as an empty list, not null.
   */
  public static final class GetActivityRecommendVideoListData {
    /*
    介绍列表
    */
    @SerializedName("introductions")
    public List<RecommendVideo> introductions = new ArrayList<>();
    /*
    教程列表
    */
    @SerializedName("tutorials")
    public List<RecommendVideo> tutorials = new ArrayList<>();
    /*
    案例列表
    */
    @SerializedName("top_cases")
    public List<RecommendVideo> topCases = new ArrayList<>();
  }
}
