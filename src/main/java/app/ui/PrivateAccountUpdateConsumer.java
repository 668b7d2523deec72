/*
 * Handles a private_account update response. It writes the requested value into the local cache,
 * marks the SETTING scope as just reported, and saves any settings and restrictions the server
 * returned. It then tells PrivacyUserSettingsRepository.syncReminder whether each was missing.
 */
package app.ui;

import com.ss.android.ugc.aweme.network.model.LogPbBean;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacySettingsRestrictionItem;
import com.ss.android.ugc.tiktok.tpsc.model.PrivacyUserSettingsV2;
import com.ss.android.ugc.tiktok.tpsc.privacy.data.base.PrivacyUpdateCommonResponse;

import java.util.Map;

public final class PrivateAccountUpdateConsumer<T> implements Consumer2 {
    public final int value;

    public PrivateAccountUpdateConsumer(int i) {
        this.value = i;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("UserSettingsApiManager@d79.updatePrivateAccount$1");
        PrivacyUpdateCommonResponse privacyUpdateCommonResponse = (PrivacyUpdateCommonResponse) obj;
        PrivacyUserSettingsV2 load = PrivacySettingsCache.load();
        // The requested value is applied locally before the response is inspected, and only when
        // cached settings already exist.
        if (load != null) {
            load.setSetting(this.value, "private_account");
            PrivacySettingsCache.updateCache(load);
        }
        // Marking SETTING restarts its throttle window, so refreshReminder calls without the force
        // flag are skipped for the next 5 minutes.
        ReportThrottle.markReported(TrackScope.SETTING);
        PrivacyUserSettingsV2 privacyUserSettingsV2 = null;
        if (privacyUpdateCommonResponse != null) {
            privacyUserSettingsV2 = privacyUpdateCommonResponse.getPrivacyUserSettings();
        }
        String imprId = null;
        boolean noRestriction = true;
        boolean noSettings;
        // save merges the server settings over the cache after the local write above, so server
        // values win for keys present in both.
        if (privacyUserSettingsV2 != null) {
            PrivacyUserSettingsV2 privacyUserSettings = privacyUpdateCommonResponse.getPrivacyUserSettings();
            LogPbBean logPb = privacyUpdateCommonResponse.getLogPb();
            if (logPb != null) {
                imprId = logPb.getImprId();
            }
            PrivacySettingsCache.save(privacyUserSettings, imprId);
            noSettings = false;
        } else {
            noSettings = true;
        }
        // Account restrictions are stored under 0 and video privacy restrictions under 2.
        // noRestriction becomes false whenever a restriction object exists, even if both of its
        // maps are null.
        if (privacyUpdateCommonResponse != null && privacyUpdateCommonResponse.getPrivacySettingsRestriction() != null) {
            Map<String, PrivacySettingsRestrictionItem> account = privacyUpdateCommonResponse.getPrivacySettingsRestriction().getAccount();
            if (account != null) {
                PrivacyResponseStore.storeRestrictions(0, account);
            }
            Map<String, PrivacySettingsRestrictionItem> videoPrivacy = privacyUpdateCommonResponse.getPrivacySettingsRestriction().getVideoPrivacy();
            if (videoPrivacy != null) {
                PrivacyResponseStore.storeRestrictions(2, videoPrivacy);
            }
            noRestriction = false;
        }
        // Both flags are true when the response is null.
        PrivacyUserSettingsRepository.syncReminder("change_private_account", noSettings, noRestriction);
        TraceLogger.end("UserSettingsApiManager@d79.updatePrivateAccount$1");
    }
}
