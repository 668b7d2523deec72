package alrelin.api.anchor_tool;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

public final class GetActivityRecommendVideoListResp {
  
  @_0Cdb("data")
  public GetActivityRecommendVideoListData data;

  /**
   * All three lists hold RecommendVideo and start empty, so an unset list reads as empty rather
   * than null.
   */
  public static final class GetActivityRecommendVideoListData {
    /*
    介绍列表
    */
    @_0Cdb("introductions")
    public List<RecommendVideo> introductions = new ArrayList<>();
    /*
    教程列表
    */
    @_0Cdb("tutorials")
    public List<RecommendVideo> tutorials = new ArrayList<>();
    /*
    案例列表
    */
    @_0Cdb("top_cases")
    public List<RecommendVideo> topCases = new ArrayList<>();
  }
}
