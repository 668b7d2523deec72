package app.ui;

import kotlin.Lazy;

    public final class CommercePerfFeedPreRenderStrategyHolder {
        public static final Lazy commercePerfFeedPreRenderStrategy;

        static {
            // Holds the Boolean from CommercePerfFeedPreRenderStrategyFlag; cast getValue() to
            // Boolean.
            commercePerfFeedPreRenderStrategy = LazyFactory2.lazy(new CommercePerfFeedPreRenderStrategyFlag());
        }

    }
