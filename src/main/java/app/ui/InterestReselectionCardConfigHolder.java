/*
 * Supplies the interest reselection card experiment config from the primary settings provider, and
 * falls back to a fixed default that is built when the class loads.
 */
package app.ui;

import com.ss.android.ugc.aweme.interest.experiment.InterestFeedCardExpConfig;

public final class InterestReselectionCardConfigHolder {
    public static final InterestReselectionCardConfigHolder INSTANCE = new InterestReselectionCardConfigHolder();
    public static final InterestFeedCardExpConfig defaultConfig;

    static {
        defaultConfig = new InterestFeedCardExpConfig(
                false,
                16,
                false,
                "https://cdn.example/obj/interest-card-cover"
        );
    }

    public static InterestFeedCardExpConfig getConfig() {
        Object obj = SettingsManager.getPrimaryProvider().getObject(
                InterestFeedCardExpConfig.class,
                defaultConfig,
                "interest_reselection_card_v2",
                false
        );
        // A null from the provider also maps to the default, so callers never receive null.
        return obj == null ? defaultConfig : (InterestFeedCardExpConfig) obj;
    }
}
