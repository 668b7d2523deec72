/*
 * Response to a chat-setting upsert. data carries the config's id as a string, which stays empty
 * if the key is absent.
 */
package alrelin.api.anchor_tool;

import com.google.gson.annotations.SerializedName;

public final class UpsertChatSettingConfigResp {
    @SerializedName("data")
    public ResponseData data;

    public static final class ResponseData {
        @SerializedName("chat_setting_config_id")
        public String chatSettingConfigId = "";
    }
}
