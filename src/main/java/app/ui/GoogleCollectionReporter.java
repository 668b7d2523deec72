/*
 * Sends a google_collection_update event describing whether collection is enabled, but only on the
 * first report or when the value differs from the one last stored in the firebase_repo key-value
 * repo. The event carries the store region and several 0/1 flags, and the repo is written after
 * the event so the next call compares against it.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

public final class GoogleCollectionReporter {
    public boolean reported;
    public final boolean isPreinstall;
    public final boolean isDelayMode;

    public GoogleCollectionReporter(boolean isPreinstall, boolean isDelayMode) {
        this.isPreinstall = isPreinstall;
        this.isDelayMode = isDelayMode;
    }

    public final void reportCollectionStatus(boolean enabled) {
        ConsentHelper.INSTANCE.getClass();
        Keva kv = Keva.getRepo("firebase_repo");
        // Both stored values default to false, so a first call with enabled false reports as first
        // time with no status change, and enabled true reports as both.
        boolean isFirstTime = !kv.getBoolean("has_report_collection_status", false);
        boolean statusChanged = kv.getBoolean("is_collection_enabled", false) != enabled;
        if (!isFirstTime && !statusChanged) {
            return;
        }
        ParamsBuilder builder = new ParamsBuilder();
        IAccountService svc = ServiceManager.get().getService(IAccountService.class);
        String regionCode = svc.getStoreRegionUpperCase();
        builder.putSanitized("region", regionCode);
        builder.putInt(enabled ? 1 : 0, "is_collection_enable");
        builder.putInt(isDelayMode ? 1 : 0, "is_delay_mode");
        builder.putInt(!isPreinstall ? 1 : 0, "is_preinstall");
        builder.putInt(ConsentHelper.hasConsent() ? 1 : 0, "has_consent");
        builder.putInt(isFirstTime ? 1 : 0, "is_first_time");
        builder.putInt(UserUtils.isChildMode() ? 1 : 0, "is_child_mode");
        EventLogger13.trackEventAll("google_collection_update", builder.params);
        // Each key is written only when its condition held; reporting false then true makes the
        // second call store is_collection_enabled true and leave the first-time flag untouched.
        if (isFirstTime) {
            kv.storeBoolean("has_report_collection_status", true);
        }
        if (statusChanged) {
            kv.storeBoolean("is_collection_enabled", enabled);
        }
    }
}
