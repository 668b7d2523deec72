/*
 * Batch form of the effect list request. Access key, channel, extra parameters and SDK version are
 * shared at the top level, and the per-panel fields move into ReqInfo entries in items.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EffectListV2Request {

  @SerializedName("access_key")
  public String accessKey = "";

  /*
  app_channel
  */
  @SerializedName("app_channel")
  public String appChannel = "";

  /**
   * Starts empty; each ReqInfo added here carries its own panel, test status, group and version.
   */
  @SerializedName("items")
  public List<ReqInfo> items = new ArrayList<>();

  /*
  extra_param
  */
  @SerializedName("extra_param")
  public String extraParam = "";
  
  @SerializedName("platform_sdk_version")
  public String platformSdkVersion = "";

  public static final class ReqInfo {

    @SerializedName("panel")
    public String panel = "";

    @SerializedName("test_status")
    public String testStatus = "";

    /**
     * A LinkedHashMap, so group entries serialize in the order they were put.
     */
    @SerializedName("group")
    public Map<String, String> group = new LinkedHashMap<>();

    @SerializedName("version")
    public String version = "";
  }
}
