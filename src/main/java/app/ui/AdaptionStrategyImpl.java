/*
 * Supplies video adaption strategies from a shared strategy factory. It returns one
 * multi-container threshold handler when the context is of that kind and an empty list otherwise.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.component.adaption.strategy.FeedVideoAdaptionStrategyFactory;

import java.util.ArrayList;
import java.util.List;

public final class AdaptionStrategyImpl implements AdaptionStrategyProvider {
    public final FeedVideoAdaptionStrategyFactory factory;

    public AdaptionStrategyImpl(FeedVideoAdaptionStrategyFactory factory) {
        this.factory = factory;
    }

    @Override
    public List getStrategies(VideoAdaptionContext vac) {
        // A new list is built on each call; contexts of any other type get it back empty.
        ArrayList result = new ArrayList();
        FeedVideoAdaptionStrategyFactory factory = this.factory;
        if (vac instanceof FeedMultiContainerThresholdStrategyContext) {
            result.add(factory.getMultiContainerThresholdHandler((FeedMultiContainerThresholdStrategyContext) vac));
        }
        return result;
    }
}
