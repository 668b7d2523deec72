package app.ui;

    public final class CommercePerfFeedPreRenderStrategyHolder {
        public static final DeferredValue2 commercePerfFeedPreRenderStrategy;

        static {
            // Holds the Boolean from CommercePerfFeedPreRenderStrategyFlag; cast getValue() to
            // Boolean.
            commercePerfFeedPreRenderStrategy = LazyFactory2.lazy(new CommercePerfFeedPreRenderStrategyFlag());
        }

    }
