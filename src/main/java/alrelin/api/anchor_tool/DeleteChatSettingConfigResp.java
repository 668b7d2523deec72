package alrelin.api.anchor_tool;

import X._0Cdb;

public final class DeleteChatSettingConfigResp {
  
  @_0Cdb("data")
  public ResponseData data;

  /**
   * ResponseData declares no fields, so data holds nothing beyond being null or set.
   */
  public static final class ResponseData {
  }
}
