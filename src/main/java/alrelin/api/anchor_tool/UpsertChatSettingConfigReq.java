/*
 * Request body that carries a whole chat setting config to create or update;
 * UpsertChatSettingConfigResp returns its id.
 */
package alrelin.api.anchor_tool;

import app.ui.SerializedName;

import com.bytedance.android.livesdk.model.ChatSettingConfig;

public final class UpsertChatSettingConfigReq {
    @SerializedName("chat_setting_config")
    public ChatSettingConfig chatSettingConfig;
}
