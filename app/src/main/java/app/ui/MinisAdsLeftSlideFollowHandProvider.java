/*
 * Zero-argument lambda that reads the minis_ads_enable_left_slide_follow_hand boolean through the
 * abmock SettingsManager, not SettingsManager2, and boxes it on every invoke; it caches nothing
 * itself.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MinisAdsLeftSlideFollowHandProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public MinisAdsLeftSlideFollowHandProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Boolean invoke() {
        return Boolean.valueOf(SettingsManager.LIZLLL().LIZ("minis_ads_enable_left_slide_follow_hand", true));
    }
}
