/*
 * Builds, on first request, eight subscription-related settings whose classes come from two
 * package areas, pgcsubscription and subscription. One map goes from setting class name to
 * LiveSettingModel, the other from setting key to ScopeValue. Each getter fills its own map only
 * while it is empty and returns that instance on every later call. Six keys are scoped
 * SUBSCRIPTION and the two FAQ keys OTHER. None of these models get setCacheNoUpdate.
 */
package app.ui;
import com.google.gson.JsonPrimitive;

import com.bytedance.android.live.annotation.ScopeValue;
import com.bytedance.android.live_settings.LiveSettingModel;

import java.util.HashMap;

/** Lazily filled setting models and scope values of the PGC subscription live settings. */
public final class PgcSubscriptionSettingsHolder {
    /**
     * Sized at 8 for the eight entries each map receives.
     */
    public final HashMap<String, LiveSettingModel> settingModels = new HashMap<>(8);
    public final HashMap<String, ScopeValue> scopeValues = new HashMap<>(8);

    public HashMap<String, LiveSettingModel> getSettingModels() {
        // Any existing entry skips all eight puts below, so a partly filled map is returned as it
        // is.
        if (this.settingModels.size() > 0) {
            return this.settingModels;
        }
        // Two of the eight models carry a java.lang.String type and a string JsonPrimitive, this
        // one and the emotes policy model; the other six are boolean.
        LiveSettingModel faqSchemaModel = new LiveSettingModel("pgc_subscription_package_page_faq", "java.lang.String", new JsonPrimitive("sslocal://webcast_lynxview_popup?hide_nav_bar=1&bdhm_bid=app_live_fundamental_subscription_faq&bdhm_pid=user-faq-category&use_spark=1&status_bar_bg_color=FFFFFF&status_font_mode=dark&starling_channel=3588__38137&starling_fallback=1&gecko_url_redirection=1&hide_loading=1&use_present=1&enable_resource_intercept=1&url=https%3A%2F%2Fcdn.video-app.example%2Fobj%2Fapp-teko-source-sg%2F8%2Fgecko%2Fresource%2Fapp_live_fundamental_subscription_faq%2Fpages%2Fuser-faq-category%2Ftemplate.js&container_bg_color=ffffffff&enable_pull_down_close=1"));
        this.settingModels.put("com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.packagepage.assem.SubscriptionPackagePageFAQSchema", faqSchemaModel);
        // The booleans differ: the debug indicator and the prefetch option are given false, while
        // the precheck, share button, panel migration and FAQ fix models are given true.
        LiveSettingModel debugIndicatorModel = new LiveSettingModel("pgc_restructure_debug_indicator", "boolean", new JsonPrimitive(Boolean.FALSE));
        this.settingModels.put("com.bytedance.android.livesdk.comp.impl.pgcsubscription.experiment.PGCRestructureDebugIndicator", debugIndicatorModel);
        LiveSettingModel preCheckModel = new LiveSettingModel("pgc_restructure_precheck_enabled", "boolean", new JsonPrimitive(Boolean.TRUE));
        this.settingModels.put("com.bytedance.android.livesdk.comp.impl.pgcsubscription.experiment.PGCRestructurePreCheckSettings", preCheckModel);
        LiveSettingModel hideShareButtonModel = new LiveSettingModel("privilege_page_hide_share_button_enabled", "boolean", new JsonPrimitive(Boolean.TRUE));
        this.settingModels.put("com.bytedance.android.livesdk.comp.impl.pgcsubscription.experiment.PrivilegePageHideShareButtonEnabledExperiment", hideShareButtonModel);
        LiveSettingModel panelMigrationModel = new LiveSettingModel("pgc_purchase_panel_migration", "boolean", new JsonPrimitive(Boolean.TRUE));
        this.settingModels.put("com.bytedance.android.livesdk.comp.impl.pgcsubscription.experiment.PurchasePanelMigrationSettings", panelMigrationModel);
        LiveSettingModel faqUrlFixModel = new LiveSettingModel("pgc_subscription_package_page_faq_url_fix", "boolean", new JsonPrimitive(Boolean.TRUE));
        this.settingModels.put("com.bytedance.android.livesdk.comp.impl.pgcsubscription.experiment.SubscriptionPackagePageFAQUrlFix", faqUrlFixModel);
        // Its class lives under subscription.business.perks rather than pgcsubscription, yet it is
        // registered here and scoped SUBSCRIPTION.
        LiveSettingModel emotesPolicyModel = new LiveSettingModel("subscription_anchor_emotes_setting_item_policy", "java.lang.String", new JsonPrimitive("https://draftcdn.video-app.example/obj/draft/app-live/634e6d93-67b9-4e98-b706-b87accc60611_en.html"));
        this.settingModels.put("com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subwave.emote.SubscriptionAnchorEmotesSettingItemPolicy", emotesPolicyModel);
        // The key is sub_tpl_list_prefetch_opt while the class is
        // LiveSubTplListPrefetchOptSetting, so code that maps one to the other must use these
        // literals.
        LiveSettingModel prefetchOptModel = new LiveSettingModel("sub_tpl_list_prefetch_opt", "boolean", new JsonPrimitive(Boolean.FALSE));
        this.settingModels.put("com.bytedance.android.livesdk.comp.impl.subscription.payment.setting.LiveSubTplListPrefetchOptSetting", prefetchOptModel);
        return this.settingModels;
    }

    public HashMap<String, ScopeValue> getScopeValues() {
        if (this.scopeValues.size() > 0) {
            return this.scopeValues;
        }
        // The FAQ page key and its url_fix companion are the only OTHER entries, so a check that
        // expects SUBSCRIPTION for every key in this holder fails on these two.
        this.scopeValues.put("pgc_subscription_package_page_faq", ScopeValue.OTHER);
        this.scopeValues.put("pgc_restructure_debug_indicator", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("pgc_restructure_precheck_enabled", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("privilege_page_hide_share_button_enabled", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("pgc_purchase_panel_migration", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("pgc_subscription_package_page_faq_url_fix", ScopeValue.OTHER);
        this.scopeValues.put("subscription_anchor_emotes_setting_item_policy", ScopeValue.SUBSCRIPTION);
        this.scopeValues.put("sub_tpl_list_prefetch_opt", ScopeValue.SUBSCRIPTION);
        return this.scopeValues;
    }
}
