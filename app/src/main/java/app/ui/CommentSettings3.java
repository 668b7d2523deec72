/*
 * Maps eight comment-panel setting keys to a ScopeValue, building the map lazily on the first call
 * to getScopeValues and returning the same instance on later calls. Six keys get COMMENT and the
 * two fansclub keys get REVENUE; nothing here fills settingModels.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;

import java.util.HashMap;

public final class CommentSettings3 {
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(8);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(8);

    public final HashMap<String, ScopeValue> getScopeValues() {
        // An empty map means the map has not been filled yet. If a caller clears the returned map,
        // the next call fills it again.
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }

        this.scopeValues.put("live_comment_add_pull_stream_data", ScopeValue.COMMENT);
        this.scopeValues.put("live_comment_au_16_eligible", ScopeValue.COMMENT);
        this.scopeValues.put("live_comment_panel_custom_sys_emoji", ScopeValue.COMMENT);
        this.scopeValues.put("live_comment_panel_show_direct_time_config", ScopeValue.COMMENT);
        this.scopeValues.put("live_comment_preload_drawable_emoji", ScopeValue.COMMENT);
        this.scopeValues.put("live_comment_send_button_opt", ScopeValue.COMMENT);
        this.scopeValues.put("fansclub_emote_panel_width_redesign", ScopeValue.REVENUE);
        this.scopeValues.put("fansclub_emote_panel_ui_redesign", ScopeValue.REVENUE);
        return this.scopeValues;
    }
}
