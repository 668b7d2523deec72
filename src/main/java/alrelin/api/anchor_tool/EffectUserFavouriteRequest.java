package alrelin.api.anchor_tool;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

public final class EffectUserFavouriteRequest {

  @_0Cdb("access_key")
  public String accessKey = "";

  @_0Cdb("sdk_version")
  public String sdkVersion = "";

  @_0Cdb("channel")
  public String channel = "";

  @_0Cdb("panel")
  public String panel = ""; 

  @_0Cdb("region")
  public String region = ""; 

  @_0Cdb("aid")
  public long aid;

  /**
   * effectIds holds ids as strings and starts empty, and type is an int defaulting to zero.
   */
  @_0Cdb("effect_ids")
  public List<String> effectIds = new ArrayList<>();

  @_0Cdb("type")
  public int type;
}
