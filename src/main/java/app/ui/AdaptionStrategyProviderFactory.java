/*
 * Zero-argument function that wraps the held strategy factory in a fresh AdaptionStrategyImpl on
 * every invoke, so no provider instance is returned twice.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.component.adaption.strategy.FeedVideoAdaptionStrategyFactory;

import kotlin.jvm.functions.Function0;

public final class AdaptionStrategyProviderFactory extends LambdaBase implements Function0 {
    public final FeedVideoAdaptionStrategyFactory factory;

    @Override
    public final Object invoke() {
        return new AdaptionStrategyImpl(factory);
    }

    public AdaptionStrategyProviderFactory(FeedVideoAdaptionStrategyFactory factory) {
        super(0);
        this.factory = factory;
    }
}
