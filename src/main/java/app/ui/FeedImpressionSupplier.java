/*
 * Lazy value whose computation returns FeedImpressionService.getInstance().
 */
package app.ui;

import com.ss.android.ugc.aweme.plugin.signal.FeedImpressionService;

public final class FeedImpressionSupplier extends LazyValue {

    @Override
    public Object compute() {
        return FeedImpressionService.getInstance();
    }
}
