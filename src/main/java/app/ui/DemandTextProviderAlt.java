/*
 * Same behavior as DemandTextProvider: each invoke returns ImageLoader9.getText for the fixed
 * subscription demand key and the stored demandKey.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DemandTextProviderAlt extends LambdaBase implements Function0 {
    public final String demandKey;

    public DemandTextProviderAlt(String key) {
        super(0);
        this.demandKey = key;
    }

    @Override
    public final Object invoke() {
        return ImageLoader9.getText("tiktok_live_subscription_demand_1", demandKey);
    }
}
