/*
 * Applies privacy settings from the bridge through the compliance service. It turns the item list
 * into an ordered key-to-int map and hands that map to the service's setting manager. The outcome
 * goes to the given PrivacyResultCallback, either through the two subscribed handlers or directly
 * with code -3 when no manager or update stream is available.
 */
package app.ui;

import Y.AfS180S0100000_27;

import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.Pair;

public final class ComplianceSettingsProvider implements PrivacySettingProvider {
    public static final ComplianceSettingsProvider INSTANCE = new ComplianceSettingsProvider();

    @Override // app.ui.PrivacySettingProvider
    public final void updateSettings(UpdatePrivacySettingParams updatePrivacySettingParams, PrivacyResultCallback privacyResultCallback) {
        List<PrivacySettingItem> settings = updatePrivacySettingParams.getSettings();
        // The capacity is derived from the list size by MapUtils.mapCapacity and floored at 16.
        int capacity = MapUtils.mapCapacity(CollectionUtils2.collectionSizeOrDefault(settings, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (PrivacySettingItem privacySettingItem : settings) {
            // Values are truncated to int, so 2.7 becomes 2; a repeated key keeps its first
            // position but takes the later value.
            Pair pair = new Pair<>(privacySettingItem.getKey(), Integer.valueOf(privacySettingItem.getValue().intValue()));
            linkedHashMap.put(pair.getFirst(), pair.getSecond());
        }
        PrivacySettingManager settingManager = ComplianceServiceProvider.getPrivacyService().getSettingManager();
        Observable4 observable = settingManager != null ? settingManager.updateSettings(linkedHashMap) : null;
        if (observable != null) {
            // The update runs on the scheduler from IoScheduler2.io(), and both handlers wrapping
            // the callback are observed on MainScheduler.mainThread().
            observable.subscribeOn(IoScheduler2.io()).observeOn(MainScheduler.mainThread()).subscribe(new AfS180S0100000_27(privacyResultCallback, 115), new AfS180S0100000_27(privacyResultCallback, 116));
        } else {
            privacyResultCallback.onFail(-3, "Privacy service is not available");
        }
    }
}
