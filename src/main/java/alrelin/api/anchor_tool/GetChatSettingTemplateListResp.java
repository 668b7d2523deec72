/*
 * Reply holding chat setting templates. data starts null, while the template list inside starts
 * empty.
 */
package alrelin.api.anchor_tool;

import X._0Cdb;

import com.bytedance.android.livesdk.model.ChatSettingTemplate;

import java.util.ArrayList;
import java.util.List;

public final class GetChatSettingTemplateListResp {
  @_0Cdb("data")
  public ResponseData data;

  public static final class ResponseData {
    @_0Cdb("chat_setting_template_list")
    public List<ChatSettingTemplate> chatSettingTemplateList = new ArrayList<>();
  }
}
