package alrelin.api.anchor_tool;

import X._0Cdb;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EffectListV2Request {

  @_0Cdb("access_key")
  public String accessKey = "";

  /*
  app_channel
  */
  @_0Cdb("app_channel")
  public String appChannel = "";

  /**
   * items starts as an empty list, and each ReqInfo carries its own panel, test status, group map
   * and version.
   */
  @_0Cdb("items")
  public List<ReqInfo> items = new ArrayList<>();

  /*
  extra_param
  */
  @_0Cdb("extra_param")
  public String extraParam = "";
  
  @_0Cdb("platform_sdk_version")
  public String platformSdkVersion = "";

  public static final class ReqInfo {

    @_0Cdb("panel")
    public String panel = "";

    @_0Cdb("test_status")
    public String testStatus = "";

    /**
     * group is a LinkedHashMap, so its entries keep insertion order.
     */
    @_0Cdb("group")
    public Map<String, String> group = new LinkedHashMap<>();

    @_0Cdb("version")
    public String version = "";
  }
}
