package alrelin.api.anchor_tool;

import X._0Cdb;

import java.util.ArrayList;
import java.util.List;

public final class EffectUserUseRequest {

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
   * expirationTime is a long defaulting to zero, like aid, and effectIds starts as an empty list.
   */
  @_0Cdb("expiration_time")
  public long expirationTime;

  @_0Cdb("effect_ids")
  public List<String> effectIds = new ArrayList<>();

  @_0Cdb("type")
  public int type;
}
