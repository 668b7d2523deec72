/*
 * Reads the boolean setting "live_card_init_opt_exp"; FeatureFlags66 caches the result in a Lazy
 * so it is read once.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveCardInitOptFactory extends Lambda implements Function0 {
    public LiveCardInitOptFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Boolean.valueOf(SettingsManager2.getPrimaryProvider().getBoolean(31744, "live_card_init_opt_exp", true, false));
    }
}
