package alrelin.api.anchor_tool;

import X._0Cdb;

public final class DeleteChatSettingConfigReq {
  
  /**
   * The id is a String that starts empty, not null.
   */
  @_0Cdb("chat_setting_config_id")
  public String chatSettingConfigId = "";
}
