/*
 * Reads the new-user VOD client experiment as an int for ColdCacheGate.newUserVodOpt.
 */
package app.ui;

import com.bytedance.ies.abmock.ClientExpManager;

import kotlin.jvm.functions.Function0;

public final class NewUserVodOptExp extends Lambda implements Function0<Integer> {
    public NewUserVodOptExp() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Integer invoke() {
        int i = 0;
        // Any Exception from the lookup leaves i at 0, so failures return 0 instead of propagating
        // to the lazy delegate.
        try {
            i = SettingsProvider.getPrimaryProvider().getClientExpInt(ClientExpManager.new_user_vod_opt_2025q4_harden_exp(), "new_user_vod_opt_2025q4_harden_exp", true);
        } catch (Exception unused) {
        }
        return Integer.valueOf(i);
    }
}
