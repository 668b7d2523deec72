/*
 * Asks for a page of chat setting configs, count items starting at offset.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class GetChatSettingConfigListReq {
  
  @SerializedName("offset")
  public int offset;
  
  @SerializedName("count")
  public int count;
}
