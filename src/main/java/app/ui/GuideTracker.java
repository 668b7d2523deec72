/*
 * Builds and sends subscription analytics events for the combo/package page, with one static
 * method per event. Each method creates a builder from EventFactory for a fixed event name and
 * usually calls setChannelGlobals. It merges the caller's params map, adds its own fields with
 * putValue(value, key) (value first, key second) and finishes with send(). Methods that take a
 * TemplateInfo pass it to EventParams.reportTemplatePriceChecked, and the price-related events
 * also append the auto-discount fields through addAutoDiscountParams. No state is kept between
 * calls.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.api.UpdateTips;
import com.bytedance.android.livesdk.livesetting.subscription.LiveGiftSubTermsCheckboxSetting;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.Map;

import webcast.api.sub.TemplateInfo;

/* Utility for subscription event reporting */
public final class GuideTracker {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Adds the two static auto-discount values from OfferDiscountHelper under the keys
     * auto_discount_1m and auto_discount_package_quantity_1m; it only writes to the builder, so
     * the caller still has to call send().
     */
    public static void addAutoDiscountParams(EventBuilder eventBuilder) {
        eventBuilder.putValue(OfferDiscountHelper.autoDiscount, "auto_discount_1m");
        eventBuilder.putValue(OfferDiscountHelper.autoDiscountPackageQuantity, "auto_discount_package_quantity_1m");
    }

    /**
     * selectedTerm is sent unchanged under term_check_state, and subscribe_type is derived from
     * the template by PayStateUtils; no caller params map is merged for this event.
     */
    public static void logComboPageTermCheck(String pageName, TemplateInfo templateInfo, int selectedTerm) {
        EventBuilder eventBuilder = EventFactory.createEvent("livesdk_subscription_combo_page_term_check");
        eventBuilder.setChannelGlobals();
        eventBuilder.putValue(pageName, "show_entrance");
        eventBuilder.putValue(PayStateUtils.getSubscribeType(templateInfo), "subscribe_type");
        eventBuilder.putValue(selectedTerm, "term_check_state");
        eventBuilder.send();
    }

    public static void logComboPageChoose(Map params, TemplateInfo templateInfo) {
        EventBuilder eventBuilder = EventFactory.createEvent("livesdk_subscription_combo_choose");
        eventBuilder.setChannelGlobals();
        eventBuilder.putAllParams(params);
        EventParams.reportTemplatePriceChecked(eventBuilder, templateInfo);
        addAutoDiscountParams(eventBuilder);
        eventBuilder.send();
    }

    /**
     * Carries the same field set as logComboPageChoose above; only the event name differs.
     */
    public static void logComboPagePlanClick(Map params, TemplateInfo templateInfo) {
        EventBuilder eventBuilder = EventFactory.createEvent("livesdk_subscription_combo_page_plan_click");
        eventBuilder.setChannelGlobals();
        eventBuilder.putAllParams(params);
        EventParams.reportTemplatePriceChecked(eventBuilder, templateInfo);
        addAutoDiscountParams(eventBuilder);
        eventBuilder.send();
    }

    /**
     * Unlike the other events, this one skips setChannelGlobals and calls startEvent just before
     * send().
     */
    public static void logMultiAccountPreCheckClick(Map params, ComplaintReason reason) {
        EventBuilder eventBuilder = EventFactory.createEvent("livesdk_subscribe_multi_account_pre_check_click");
        String showType;
        // Maps the complaint reason to show_type: null gives a null value,
        // INCORRECT_TIKTOK_OR_GP_ACCOUNT gives tiktok_account, INCORRECT_GP_ACCOUNT gives
        // google_account, and any other reason gives undefined.
        if (reason == null) {
            showType = null;
        } else if (reason == ComplaintReason.INCORRECT_TIKTOK_OR_GP_ACCOUNT) {
            showType = "tiktok_account";
        } else {
            showType = (reason == ComplaintReason.INCORRECT_GP_ACCOUNT) ? "google_account" : "undefined";
        }
        // show_type is written before the caller's params are merged, the reverse of the order the
        // other methods use for their own keys.
        eventBuilder.putValue(showType, "show_type");
        eventBuilder.putAllParams(params);
        eventBuilder.startEvent();
        eventBuilder.send();
    }

    /**
     * The error and detail codes are boxed, so either can be null when the failure has no code;
     * cancelCode goes out under detail_code and is_native is fixed at 1.
     */
    public static void logComboPageFailed(String pageName, Integer errorCode, Integer cancelCode, Map params, TemplateInfo templateInfo) {
        EventBuilder eventBuilder = EventFactory.createEvent("livesdk_subscription_combo_page_failed");
        eventBuilder.setChannelGlobals();
        eventBuilder.putAllParams(params);
        eventBuilder.putValue(1, "is_native");
        eventBuilder.putValue(pageName, "show_entrance");
        eventBuilder.putValue(errorCode, "error_code");
        eventBuilder.putValue(cancelCode, "detail_code");
        EventParams.reportTemplatePriceChecked(eventBuilder, templateInfo);
        eventBuilder.send();
    }

    /**
     * Uses the same code keys as logComboPageFailed plus click_type, but sends no template price
     * fields.
     */
    public static void logComboPageFailedClick(Integer errorCode, Integer cancelCode, String pageName, String clickType, Map params) {
        EventBuilder eventBuilder = EventFactory.createEvent("livesdk_subscription_combo_page_failed_click");
        eventBuilder.setChannelGlobals();
        eventBuilder.putAllParams(params);
        eventBuilder.putValue(pageName, "show_entrance");
        eventBuilder.putValue(clickType, "click_type");
        eventBuilder.putValue(errorCode, "error_code");
        eventBuilder.putValue(cancelCode, "detail_code");
        eventBuilder.send();
    }

    public static void logComboPageFetch(String pageName, String fetchSource, String fetchReason, Map params) {
        EventBuilder eventBuilder = EventFactory.createEvent("livesdk_subscription_combo_page_fetch");
        eventBuilder.setChannelGlobals();
        eventBuilder.putAllParams(params);
        eventBuilder.putValue(pageName, "show_entrance");
        eventBuilder.putValue(fetchSource, "trigger_component");
        eventBuilder.putValue(fetchReason, "fetch_phase");
        eventBuilder.send();
    }

    /**
     * duration is sent as a long, and comboPullResult goes under show_status; is_native is fixed
     * at 1.
     */
    public static void logComboPageLeave(long duration, String pageName, Map params, String comboPullResult) {
        EventBuilder eventBuilder = EventFactory.createEvent("livesdk_subscription_combo_page_leave");
        eventBuilder.setChannelGlobals();
        eventBuilder.putAllParams(params);
        eventBuilder.putValue(1, "is_native");
        eventBuilder.putValue(comboPullResult, "show_status");
        eventBuilder.putValue(pageName, "show_entrance");
        eventBuilder.putValue(duration, "duration");
        eventBuilder.send();
    }

    /**
     * Booleans are sent as strings: giftSubscription becomes "1" or "0", and fromStorage picks
     * data_source storage or server. stateInfo is sent as group_id, and duration goes through
     * putFloat as data_duration.
     */
    public static void logComboPageShow(String showEntrance, Map params, TemplateInfo templateInfo, float duration, boolean fromStorage, String pageStatus, String stateInfo, boolean giftSubscription, List tipsInfo, String subscribeState) {
        String tipId;
        // tip_id comes from the first entry of tipsInfo, cast to UpdateTips. A null or empty list
        // gives an empty string, but a first entry whose id is null passes null on, unlike
        // logSubscriptionUpdateClick, which maps a null id to an empty string.
        if (tipsInfo == null || tipsInfo.isEmpty()) {
            tipId = "";
        } else {
            tipId = ((UpdateTips) ListProtector.get(tipsInfo, 0)).id;
        }
        EventBuilder eventBuilder = EventFactory.createEvent("livesdk_subscription_combo_page_show");
        eventBuilder.setChannelGlobals();
        eventBuilder.putAllParams(params);
        eventBuilder.putValue(1, "is_native");
        eventBuilder.putValue(pageStatus, "page_status");
        eventBuilder.putValue(showEntrance, "show_entrance");
        eventBuilder.putFloat(duration, "data_duration");
        eventBuilder.putValue(giftSubscription ? "1" : "0", "is_subscription_upgrades_to_fan_plus_show");
        eventBuilder.putValue(fromStorage ? "storage" : "server", "data_source");
        eventBuilder.putValue(subscribeState, "subscribe_state");
        eventBuilder.putValue(stateInfo, "group_id");
        eventBuilder.putValue(tipId, "tip_id");
        EventParams.reportTemplatePriceChecked(eventBuilder, templateInfo);
        addAutoDiscountParams(eventBuilder);
        eventBuilder.send();
    }

    /**
     * payment_method is fixed at IAP, and selectedAgreement is sent as 1 or 0 under
     * is_select_agreement.
     */
    public static void logPurchase(String showEntrance, Map params, TemplateInfo templateInfo, boolean selectedAgreement, String stateInfo) {
        EventBuilder eventBuilder = EventFactory.createEvent("livesdk_subscription_purchase");
        eventBuilder.setChannelGlobals();
        eventBuilder.putAllParams(params);
        eventBuilder.putValue(showEntrance, "show_entrance");
        eventBuilder.putValue("IAP", "payment_method");
        eventBuilder.putValue(selectedAgreement ? 1 : 0, "is_select_agreement");
        eventBuilder.putValue(PayStateUtils.getSubscribeType(templateInfo), "subscribe_type");
        eventBuilder.putValue(stateInfo, "group_id");
        EventParams.reportTemplatePriceChecked(eventBuilder, templateInfo);
        addAutoDiscountParams(eventBuilder);
        eventBuilder.send();
    }

    /**
     * Three timings go out as longs: stayDuration as stay_duration_before_click,
     * durationAfterTermCheck as duration_after_check_term and durationAfterPlanch as
     * duration_after_set_plan.
     */
    public static void logSelectAgreement(String showEntrance, Map params, TemplateInfo templateInfo, long stayDuration, long durationAfterPlanch, boolean termChecked, long durationAfterTermCheck, String stateInfo) {
        EventBuilder eventBuilder = EventFactory.createEvent("livesdk_select_agreement");
        eventBuilder.setChannelGlobals();
        eventBuilder.putAllParams(params);
        eventBuilder.putValue(showEntrance, "show_entrance");
        eventBuilder.putValue("IAP", "payment_method");
        eventBuilder.putValue(PayStateUtils.getSubscribeType(templateInfo), "subscribe_type");
        eventBuilder.putValue(stayDuration, "stay_duration_before_click");
        eventBuilder.putValue(durationAfterTermCheck, "duration_after_check_term");
        // term_check_state is read from the LiveGiftSubTermsCheckboxSetting singleton when the
        // event is built, not from a parameter; the termChecked argument goes out as 1 or 0 under
        // set_plan_by_users.
        eventBuilder.putValue(LiveGiftSubTermsCheckboxSetting.INSTANCE.getValue(), "term_check_state");
        eventBuilder.putValue(durationAfterPlanch, "duration_after_set_plan");
        eventBuilder.putValue(termChecked ? 1 : 0, "set_plan_by_users");
        eventBuilder.putValue(stateInfo, "group_id");
        EventParams.reportTemplatePriceChecked(eventBuilder, templateInfo);
        addAutoDiscountParams(eventBuilder);
        eventBuilder.send();
    }

    public static void logSubscriptionUpdateClick(boolean giftSubscription, String clickType, UpdateTips tipInfo) {
        String tipId;
        // A null tipInfo and a null id both give an empty string, so tip_id is never sent as null
        // here.
        if (tipInfo == null || tipInfo.id == null) {
            tipId = "";
        } else {
            tipId = tipInfo.id;
        }
        EventBuilder eventBuilder = EventFactory.createEvent("livesdk_subscription_combo_page_subscription_update_click");
        eventBuilder.setChannelGlobals();
        eventBuilder.putValue(giftSubscription ? "1" : "0", "is_subscription_upgrades_to_fan_plus_show");
        eventBuilder.putValue(clickType, "click_type");
        eventBuilder.putValue(tipId, "tip_id");
        eventBuilder.send();
    }

}
