/*
 * Boxes as Integer the value SettingsManager.LJ returns for feed_banner_inactive_opt with 0. The
 * getClass call first throws NullPointerException if LIZLLL returns null.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedBannerInactiveOptSupplier extends Lambda implements Function0 {
    public FeedBannerInactiveOptSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager.LIZLLL().getClass();
        return Integer.valueOf(SettingsManager.LJ("feed_banner_inactive_opt", 0));
    }
}
