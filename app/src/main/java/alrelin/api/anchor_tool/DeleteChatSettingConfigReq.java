/*
 * Names by id the chat setting config to delete.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class DeleteChatSettingConfigReq {
  
  @SerializedName("chat_setting_config_id")
  public String chatSettingConfigId = "";
}
