/*
 * Applies an update response by merging any returned settings into the cached ones and refreshing
 * the cache, then storing any account restrictions. A null response does nothing besides tracing.
 */
package app.ui;

import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestriction;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;
import com.ss.android.ugc.tiktok.tpsc.privacy.data.base.PrivacyUpdateCommonResponse;

import java.util.Map;

public final class RemoveOffPopupConsumer<T> implements Consumer2 {
    public static final RemoveOffPopupConsumer INSTANCE = new RemoveOffPopupConsumer();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("RemoveOffPopupManager@e08b.confirmRemoveOff$3");
        PrivacyUpdateCommonResponse privacyUpdateCommonResponse = (PrivacyUpdateCommonResponse) obj;
        if (privacyUpdateCommonResponse != null) {
            PrivacyUserSettingsV2 privacyUserSettings = privacyUpdateCommonResponse.getPrivacyUserSettings();
            if (privacyUserSettings != null) {
                PrivacyServiceLocator.getRestrictionRepository().getClass();
                PrivacyUserSettingsV2 load = PrivacySettingsCache.load();
                // With no cached settings, a new PrivacyUserSettingsV2(0) serves as the merge base
                // for the server values.
                if (load == null) {
                    load = new PrivacyUserSettingsV2(0);
                }
                load.merge(privacyUserSettings);
                PrivacySettingsManager.INSTANCE.getClass();
                PrivacyServiceLocator.getRestrictionRepository().getClass();
                // updateCache persists the merged settings and notifies the PrivacyUpdater
                // listeners.
                PrivacySettingsCache.updateCache(load);
            }
        }
        // Restrictions are handled apart from settings, so a response with restrictions but no
        // settings still stores them; video privacy restrictions are not stored here.
        PrivacySettingsRestriction privacySettingsRestriction = privacyUpdateCommonResponse != null ? privacyUpdateCommonResponse.getPrivacySettingsRestriction() : null;
        if (privacySettingsRestriction != null) {
            Map<String, PrivacySettingsRestrictionItem> account = privacySettingsRestriction.getAccount();
            if (account != null) {
                PrivacyServiceLocator.getResponseStore().getClass();
                PrivacyResponseStore.storeRestrictions(0, account);
            }
        }
        TraceLogger.end("RemoveOffPopupManager@e08b.confirmRemoveOff$3");
    }
}
