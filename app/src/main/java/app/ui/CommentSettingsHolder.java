/*
 * Builds, on first request, the four comment settings: a map from setting class name to
 * LiveSettingModel and a map from setting key to ScopeValue, with every key here scoped COMMENT.
 * Each getter fills its own map once, while it is empty, and returns that same instance
 * afterwards.
 */
package app.ui;
import com.google.gson.JsonPrimitive;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;

import java.util.HashMap;

/** Lazily filled setting models and scope values of the comment live settings. */
public final class CommentSettingsHolder {
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(4);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(4);

    public HashMap<String, LiveSettingModel> getSettingModels() {
        // An empty map is the only trigger for construction, so after the first call every caller
        // shares the same four model instances.
        if (this.settingModels.size() > 0) {
            return this.settingModels;
        }
        LiveSettingModel emojiPanelSendModel = new LiveSettingModel("live_comment_emoji_panel_send_button", "boolean", new JsonPrimitive(Boolean.FALSE));
        this.settingModels.put("com.bytedance.android.live.LiveCommentEmojiPanelSendSetting", emojiPanelSendModel);
        // This model and the panel-open model below get setCacheNoUpdate(true); the emoji
        // send-button and quick-emoji models are put without that call.
        LiveSettingModel innerHintModel = new LiveSettingModel("live_opt_inner_comment_placeholder", "boolean", new JsonPrimitive(Boolean.FALSE));
        innerHintModel.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.LiveCommentInnerHintSizeOptSetting", innerHintModel);
        LiveSettingModel panelOpenOptModel = new LiveSettingModel("live_comment_panel_open_opt_v2", "int", new JsonPrimitive(Integer.valueOf(0)));
        panelOpenOptModel.setCacheNoUpdate(true);
        this.settingModels.put("com.bytedance.android.live.LiveCommentPanelOpenOptV2Setting", panelOpenOptModel);
        LiveSettingModel quickEmojiModel = new LiveSettingModel("live_comment_quick_emoji_setting", "QuickEmojiConfig", new JsonPrimitive(""));
        this.settingModels.put("com.bytedance.android.live.LiveCommentQuickEmojiSetting", quickEmojiModel);
        return this.settingModels;
    }

    public HashMap<String, ScopeValue> getScopeValues() {
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }
        // Scope keys are the first constructor arguments from getSettingModels, not class names,
        // so a lookup here with a class name string finds nothing.
        this.scopeValues.put("live_comment_emoji_panel_send_button", ScopeValue.COMMENT);
        this.scopeValues.put("live_opt_inner_comment_placeholder", ScopeValue.COMMENT);
        this.scopeValues.put("live_comment_panel_open_opt_v2", ScopeValue.COMMENT);
        this.scopeValues.put("live_comment_quick_emoji_setting", ScopeValue.COMMENT);
        return this.scopeValues;
    }
}
