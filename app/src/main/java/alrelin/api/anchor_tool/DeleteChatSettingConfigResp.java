/*
 * Reply to a delete; ResponseData has no fields, so only whether data is present can be read.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class DeleteChatSettingConfigResp {
  
  @SerializedName("data")
  public ResponseData data;

  public static final class ResponseData {
  }
}
