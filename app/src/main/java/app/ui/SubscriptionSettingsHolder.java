/*
 * Supplies the scope table for twenty subscription setting keys, filling it on the first call and
 * returning the same map afterwards. Nineteen keys map to SUBSCRIPTION and one,
 * live_subscription_emotes_url, maps to OTHER.
 */
package app.ui;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;

import java.util.HashMap;

/** Lazily filled scope values of the subscription live settings. */
public final class SubscriptionSettingsHolder {
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(20);
    /**
     * Capacity 20 rounds to a 32-slot table with a resize threshold of 24, so all twenty entries
     * fit without a resize.
     */
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(20);

    public HashMap<String, ScopeValue> getScopeValues() {
        // The map is built only when empty. Once filled, every caller gets the same instance, and
        // changes made through it are seen by later callers.
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }
        this.scopeValues.put("live_sub_contract_create_error_code_mock", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("live_sub_active_order_list_size_limit", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("live_sub_enable_mock_auto_renewal_sku_query_failed", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("live_sub_mock_empty_offer_token", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("live_sub_only_space_preview", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("live_sub_only_video_pin_card_price_disable", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("live_sub_payment_detail_error_code_mock", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("live_sub_payment_error_code_mock", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("live_sub_payment_gp_helper_url", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("live_sub_view_perf_report_sample_config", ScopeValue.SUBSCRIPTION);
        // The single OTHER entry in this holder, so grouping keys by SUBSCRIPTION alone would
        // leave it out.
        this.scopeValues.put("live_subscription_emotes_url", ScopeValue.OTHER);
        this.scopeValues.put("sov_consumption_cover_list_picker_feature_toggle_enabled", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("sub_check_order_id_list_size", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("sub_creator_chat_rooms_banner_show_times", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("sub_creator_chat_rooms_manage_deeplink", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("sub_live_only_chat_stay_ms", ScopeValue.SUBSCRIPTION);
        // Keys do not share one prefix (live_sub_, sub_, sov_, privilege_, subscription_), so
        // filtering this map by prefix misses entries.
        this.scopeValues.put("privilege_page_ux_optimization_is_enabled", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("sub_vip_sub_only_live", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("subscriptions_photo_text_consumption_killswitch", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("subscription_extra_log_pb_filter", ScopeValue.SUBSCRIPTION);
        return this.scopeValues;
    }
}
