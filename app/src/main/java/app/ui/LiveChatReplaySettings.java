/*
 * Lazily maps ten chat-list, replay and broadcast setting keys to ScopeValue and returns the
 * shared map after that. The keys fall under four scopes: two WATCHLIVE, three OTHER, four
 * BROADCAST and one PERFORMANCE; settingModels stays empty.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;

import java.util.HashMap;

public final class LiveChatReplaySettings {
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(10);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(10);

    public final HashMap<String, ScopeValue> getScopeValues() {
        // A non-empty map counts as already built. Because the check uses size rather than a flag,
        // clearing the returned map makes the next call put all ten entries back.
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }

        this.scopeValues.put("live_chat_list_add_live_preview", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_chat_list_never_hide_cover", ScopeValue.OTHER);
        this.scopeValues.put("live_chat_list_player_delay_time", ScopeValue.OTHER);
        this.scopeValues.put("live_chat_list_player_reuse_enable", ScopeValue.OTHER);
        this.scopeValues.put("live_replay_edit_opti", ScopeValue.BROADCAST);
        this.scopeValues.put("live_replay_use_sprite_image", ScopeValue.BROADCAST);
        this.scopeValues.put("live_replay_enable_opt_query_thumbnails", ScopeValue.BROADCAST);
        this.scopeValues.put("live_send_show_event_on_setup", ScopeValue.WATCHLIVE);
        this.scopeValues.put("live_mic_volume_config", ScopeValue.BROADCAST);
        this.scopeValues.put("live_broadcast_host_use_ttlh_ve", ScopeValue.PERFORMANCE);
        return this.scopeValues;
    }
}
