/*
 * One page of chat setting configs with paging and count fields. The list starts empty and data
 * starts null.
 */
package alrelin.api.anchor_tool;

import X._0Cdb;

import com.bytedance.android.livesdk.model.ChatSettingConfig;

import java.util.ArrayList;
import java.util.List;

public final class GetChatSettingConfigListResp {
  @_0Cdb("data")
  public ResponseData data;

  public static final class ResponseData {
    @_0Cdb("has_more")
    public boolean hasMore;

    /**
     * An int like the offset of GetChatSettingConfigListReq, so it can be passed back there for
     * the next page.
     */
    @_0Cdb("next_offset")
    public int nextOffset;

    @_0Cdb("total_count")
    public int totalCount;

    @_0Cdb("max_limit_count")
    public int maxLimitCount;

    @_0Cdb("chat_setting_config_list")
    public List<ChatSettingConfig> chatSettingConfigList = new ArrayList<>();
  }
}
