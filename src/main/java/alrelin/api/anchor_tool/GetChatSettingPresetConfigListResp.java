/*
 * Reply holding chat setting preset configs and a long acu value. The list starts empty and data
 * starts null.
 */
package alrelin.api.anchor_tool;

import X._0Cdb;

import com.bytedance.android.livesdk.model.ChatSettingPresetConfig;

import java.util.ArrayList;
import java.util.List;

public final class GetChatSettingPresetConfigListResp {
  @_0Cdb("data")
  public ResponseData data;

  public static final class ResponseData {
    @_0Cdb("acu")
    public long acu;

    @_0Cdb("chat_setting_preset_config_list")
    public List<ChatSettingPresetConfig> chatSettingPresetConfigList = new ArrayList<>();
  }
}
