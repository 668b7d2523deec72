/*
 * Function0 that reads the feed_lynx_card_strategy_group setting as a StrategyGroup from the
 * primary settings provider, passing DEFAULT_GROUP as the default.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.ab.StrategyGroup;

import kotlin.jvm.functions.Function0;

public final class LynxCardStrategyGroupGetter extends AbstractLambda implements Function0 {
    public LynxCardStrategyGroupGetter() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getSetting(true, "feed_lynx_card_strategy_group", 31744, StrategyGroup.class, StrategyManager5.DEFAULT_GROUP, 2);
    }
}
