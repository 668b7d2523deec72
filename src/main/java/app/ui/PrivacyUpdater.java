/*
 * Sends privacy setting changes and fetches to the server, and keeps the listener list that
 * PrivacySettingsCache notifies after each cache update. batchUpdate and updateField build
 * requests from the lazily created PrivacyApi. They pass them through
 * PrivacyNetworkUtils.applyInterceptors with a string map of the same parameters, then chain
 * result consumers and error handlers. refreshReminder fetches all settings when ReportThrottle
 * allows a SETTING report.
 */
package app.ui;

import Y.ActionConsumer6;
import Y.PrivacyStatusConsumer;
import Y.SettingsUpdateConsumer;

import com.bytedance.pumbaa.utility.method_id.MethodIDManager;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;
import com.ss.android.ugc.tiktok.tpsc.privacy.account.usersettings.BatchUpdatePrivacySettings;
import com.ss.android.ugc.tiktok.tpsc.privacy.account.usersettings.PrivacyUserSettingsResponse;
import com.ss.android.ugc.tiktok.tpsc.privacy.data.base.PrivacyUpdateCommonResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class PrivacyUpdater {
    public static final PrivacyUpdater INSTANCE = new PrivacyUpdater();
    /**
     * Listeners are kept in registration order, and duplicates are allowed because addListener
     * does not check membership.
     */
    public static final List<InboxEventListener<PrivacyUserSettingsV2>> listeners = new ArrayList<>();

    public static ObservableChain2 batchUpdate(Map map) {
        // The request carries the map values as given and is then mapped through ActionConsumer6
        // holding the map, and through PrivacySettingsUpdateConsumer.
        Observable2 request = ((PrivacyApi) PrivacyUserSettingsRepository.apiLazy.getValue()).batchUpdate(new BatchUpdatePrivacySettings(map), PrivacyApiCompanion.batchScene).map(new ActionConsumer6(map, 23)).map(PrivacySettingsUpdateConsumer.INSTANCE);
        // Interceptors receive the same entries with values turned into strings, so
        // {private_account=1} becomes {private_account="1"}. Each value must be a Number or the
        // cast throws ClassCastException.
        LinkedHashMap hashMap = new LinkedHashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            hashMap.put(entry.getKey(), String.valueOf(((Number) entry.getValue()).intValue()));
        }
        return PrivacyNetworkUtils.applyInterceptors(request, PrivacyApiCompanion.batchScene, hashMap).handleError(BatchUpdateErrorHandler.INSTANCE);
    }

    public static void refreshReminder(String str, Function0 function0, boolean z) {
        // Both MethodIDManager checks are taken before the work and flushed after it; the outer
        // one is flushed even when throttling skips the request.
        boolean shouldRecord = MethodIDManager.shouldRecord(137314);
        // Passing true for z bypasses the throttle.
        if (ReportThrottle.shouldReport(TrackScope.SETTING, z)) {
            boolean shouldRecord2 = MethodIDManager.shouldRecord(137917);
            Observable4<PrivacyUserSettingsResponse> fetchSettings = ((PrivacyApi) PrivacyUserSettingsRepository.apiLazy.getValue()).fetchSettings(PrivacyApiCompanion.syncScene);
            ParamsBuilder6 params = new ParamsBuilder6();
            // A null scenario is left out of the interceptor parameters, while report_to_tea is
            // always added.
            if (str != null) {
                params.put("scenario", str);
            }
            params.put("report_to_tea", "true");
            // The fetch runs on IO, is delivered on the main scheduler, and is then mapped through
            // ActionConsumer6 holding the caller's callback.
            Observable4 map = PrivacyNetworkUtils.applyInterceptors(fetchSettings, PrivacyApiCompanion.syncScene, params.build()).subscribeOn(IoScheduler2.get()).observeOn(MainScheduler.get()).map(new ActionConsumer6(function0, 22));
            if (shouldRecord2) {
                MethodIDManager.flush();
            }
            map.subscribe(UserSettingsFetchPrivacyBackgroundCallback1.INSTANCE, UserSettingsFetchPrivacyBackgroundCallback2.INSTANCE);
        }
        if (shouldRecord) {
            MethodIDManager.flush();
        }
    }

    public static void addListener(InboxEventListener inboxEventListener) {
        listeners.add(inboxEventListener);
    }

    public static void removeListener(InboxEventListener inboxEventListener) {
        listeners.remove(inboxEventListener);
    }

    /**
     * i is the new value and i2 the confirmation flag, which is used only for private_account; str
     * is the field name that picks the path.
     */
    public static PrivacyRequest updateField(int i, int i2, String str) {
        // The three dm_setting fields break out to the shared request below. direct_message goes
        // to updateLocalSetting and is mapped through PrivacyStatusConsumer. private_account uses
        // the confirmed request, and any other field goes to updateLocalSetting alone. A null str
        // throws NullPointerException, since a switch on a String dereferences it.
        switch (str) {
            case "dm_setting_others":
                break;
            case "direct_message":
                return PrivacyUserSettingsRepository.updateLocalSetting(i, "direct_message").map(new PrivacyStatusConsumer(i, 0));
            case "dm_setting_potential_connection":
                break;
            case "dm_setting_friends":
                break;
            case "private_account": {
                Observable4<PrivacyUpdateCommonResponse> updateSetting = ((PrivacyApi) PrivacyUserSettingsRepository.apiLazy.getValue()).updateSettingConfirmed("private_account", i, i2, PrivacyApiCompanion.updateScene);
                // Interceptors see the same three parameters, with the values as strings.
                Pair[] pairArr = new Pair[3];
                pairArr[0] = new Pair("field", "private_account");
                pairArr[1] = new Pair("value", String.valueOf(i));
                pairArr[2] = new Pair("confirmed", String.valueOf(i2));
                return PrivacyNetworkUtils.applyInterceptors(updateSetting,
                        PrivacyApiCompanion.updateScene, MapUtilsKt.mapOfPairs(pairArr))
                        .map(new PrivateAccountUpdateConsumer(i)).map(PrivateAccountUpdateConsumer2.INSTANCE).handleError(PrivacySetErrorHandler.INSTANCE);
            }
            default:
                return PrivacyUserSettingsRepository.updateLocalSetting(i, str);
        }
        // Direct message settings share the plain field update request.
        Observable4<PrivacyUpdateCommonResponse> updateSetting = ((PrivacyApi) PrivacyUserSettingsRepository.apiLazy.getValue()).updateSetting(str, i, PrivacyApiCompanion.updateScene);
        Pair[] pairArr = new Pair[2];
        pairArr[0] = new Pair("field", str);
        pairArr[1] = new Pair("value", String.valueOf(i));
        return PrivacyNetworkUtils.applyInterceptors(updateSetting,
                PrivacyApiCompanion.updateScene, MapUtilsKt.mapOfPairs(pairArr))
                .map(new SettingsUpdateConsumer(str, i, 1)).map(DirectMessageSettingConsumer.INSTANCE).handleError(PrivacyUpdateErrorHandler.INSTANCE);
    }
}
