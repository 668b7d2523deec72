/*
 * Exposes one shared repository, opened once at class load through Keva.getRepo under the name
 * ad_subscription_local.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class AdSubscriptionRepo {
    public static final Keva repo = Keva.getRepo("ad_subscription_local");
}
