/*
 * Caches the "splash_ads_check_advance_enable" flag on first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SplashAdsAdvanceHolder {
    public static final Lazy<Boolean> value =
            LazyKt.lazy(new SplashAdsAdvanceProvider());
}
