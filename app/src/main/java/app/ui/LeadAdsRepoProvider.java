/*
 * Zero-argument function returning the key-value repository named lead_ads_repo, looked up on each
 * invoke.
 */
package app.ui;

import com.bytedance.keva.Keva;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LeadAdsRepoProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return Keva.getRepo("lead_ads_repo");
    }

    public LeadAdsRepoProvider() {
        super(0);
    }
}
