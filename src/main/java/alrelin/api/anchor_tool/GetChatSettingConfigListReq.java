package alrelin.api.anchor_tool;

import X._0Cdb;

public final class GetChatSettingConfigListReq {
  
  /**
   * offset and count are ints defaulting to zero, the same type as next_offset in the response.
   */
  @_0Cdb("offset")
  public int offset;
  
  @_0Cdb("count")
  public int count;
}
