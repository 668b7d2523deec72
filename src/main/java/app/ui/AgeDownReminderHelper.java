/*
 * Handles the age-down reminder stored in the age_down_reminder agreement record: its text, its
 * review link, its dismissal and its analytics. loadAgeDownReminder decodes the record's extra
 * JSON into an AgeDownReminderInfo, and the other methods take that object as input. Each of those
 * methods reports upperAge as the variant in two analytics events. Dismissal writes the record
 * through PrivacySettingsRepository and clears the cached record on success.
 */
package app.ui;

import android.content.Context;

import com.bytedance.router.SmartRouter;
import com.ss.android.ugc.tiktok.lite.R;
import com.ss.android.ugc.tiktok.pns.privacy.setting.agechange.AgeDownReminderInfo;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsAgreementRecordV2;

import java.util.Arrays;

import kotlin.Pair;

public final class AgeDownReminderHelper {
    public static final AgeDownReminderHelper INSTANCE = new AgeDownReminderHelper();

    /** 加载年龄变更提醒信息 */
    public static AgeDownReminderInfo loadAgeDownReminder() {
        PrivacySettingsManager.INSTANCE.getClass();
        PrivacySettingsManager.getSettings().getClass();
        PrivacySettingsAgreementRecordV2 record = PrivacySettingsRepository.getAgreementRecord("age_down_reminder");
        String extraData = record != null ? record.extra : null;
        try {
            // When there is no record, null extra goes to the converter; any Throwable from
            // decoding returns null.
            return (AgeDownReminderInfo) JsonConverter.getConverter().fromJson(extraData, AgeDownReminderInfo.class);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getReminderText(Context context, AgeDownReminderInfo info) {
        String format = context.getString(R.string.yar);
        // Fills the one placeholder of string yar with upperAge as text; for example, upperAge 18
        // passes "18".
        return ViewUtils.format(format, Arrays.copyOf(new Object[]{String.valueOf(info.upperAge)}, 1));
    }

    public static void openReviewAppeal(Context context, AgeDownReminderInfo info) {
        String url = info.url;
        // A null or empty url returns here, so no route opens and neither event is logged.
        if (url == null || url.length() == 0) {
            return;
        }
        SmartRouter.buildRoute(context, info.url).open();
        AnalyticsService analytics = AnalyticsService.INSTANCE;
        analytics.onEventV3("privacy_settings_interaction_UAS_UAM",
            MapUtils.mapOfPairs(
                new Pair<String, String>("variant", String.valueOf(info.upperAge)),
                new Pair<String, String>("interaction", "review&appeal")
            ));
        analytics.onEventV3("pns_age_down_interaction",
            MapUtils.mapOfPairs(
                new Pair<String, String>("enter_from", "setting_banner"),
                new Pair<String, String>("variant", String.valueOf(info.upperAge)),
                new Pair<String, String>("action", "click_review")
            ));
    }

    public static void dismissReminder(AgeDownReminderInfo info) {
        PrivacySettingsManager.INSTANCE.getClass();
        // Writes value 1 to the record. On success AgeDownCacheClearTask clears the cached copy;
        // on error CloseClickHandler and AgeDownCloseConsumer run. The events below are sent in
        // this call and are not tied to the update's result.
        PrivacySettingsRepository.updateRecord(PrivacySettingsManager.getSettings(), "age_down_reminder", 1)
                .addSuccess(AgeDownCacheClearTask.INSTANCE)
                .addError(CloseClickHandler.INSTANCE, AgeDownCloseConsumer.INSTANCE);
        AnalyticsService analytics = AnalyticsService.INSTANCE;
        analytics.onEventV3("privacy_settings_interaction_UAS_UAM",
            MapUtils.mapOfPairs(
                new Pair<String, String>("variant", String.valueOf(info.upperAge)),
                new Pair<String, String>("interaction", "x")
            ));
        // Unlike the review path, this event carries no action key.
        analytics.onEventV3("pns_age_down_interaction",
            MapUtils.mapOfPairs(
                new Pair<String, String>("enter_from", "setting_banner"),
                new Pair<String, String>("variant", String.valueOf(info.upperAge))
            ));
    }

    /**
     * Logs the shown events; the first map has only the variant entry, so it is built with
     * SingletonMaps.
     */
    public static void trackReminderShown(AgeDownReminderInfo info) {
        AnalyticsService analytics = AnalyticsService.INSTANCE;
        analytics.onEventV3("privacy_settings_show_UAS_UAM",
            SingletonMaps.mapOf(new Pair<String, String>("variant", String.valueOf(info.upperAge))));
        analytics.onEventV3("pns_age_down_notification",
            MapUtils.mapOfPairs(
                new Pair<String, String>("enter_from", "setting_banner"),
                new Pair<String, String>("variant", String.valueOf(info.upperAge))
            ));
    }
}
