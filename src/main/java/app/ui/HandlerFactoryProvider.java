/*
 * Zero-argument function that, on each invoke, builds a new
 * FeedMultiContainerThresholdStrategyContext from the held factory's V2 handler factory and the
 * held manager context. That context type is the one AdaptionStrategyImpl turns into a threshold
 * handler.
 */
package app.ui;

import com.ss.android.ugc.aweme.videoadaption.adaptioncontext.VideoAdaptionManagerContext;
import com.ss.android.ugc.feed.platform.cell.component.adaption.strategy.FeedVideoAdaptionStrategyFactory;

import kotlin.jvm.functions.Function0;

public final class HandlerFactoryProvider extends LambdaBase implements Function0 {
    public final FeedVideoAdaptionStrategyFactory factory;
    public final VideoAdaptionManagerContext context;

    public HandlerFactoryProvider(FeedVideoAdaptionStrategyFactory factory, VideoAdaptionManagerContext context) {
        super(0);
        this.factory = factory;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        return new FeedMultiContainerThresholdStrategyContext(
                factory.getFeedHandlerFactoryV2(),
                context
        );
    }
}
