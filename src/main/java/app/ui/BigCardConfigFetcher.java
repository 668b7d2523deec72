/*
 * Reads the big-card config from the primary settings provider under
 * friend_recommendation_big_cards, passing the built-in CONFIG as the default value.
 */
package app.ui;

import com.ss.android.ugc.aweme.relation.feed.RecUserBigCardConfig;

import kotlin.jvm.functions.Function0;

public final class BigCardConfigFetcher extends LambdaBase implements Function0 {
    public BigCardConfigFetcher() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getConfigValue(RecUserBigCardConfig.class,
                BigCardConfigHolder.CONFIG, "friend_recommendation_big_cards", true);
    }
}
