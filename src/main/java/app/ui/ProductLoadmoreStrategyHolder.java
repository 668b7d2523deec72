/*
 * Holds the product load-more strategy; getProductLoadmoreStrategy() reads the DeferredValue2
 * value as a Number and returns its int value.
 */
package app.ui;

    public final class ProductLoadmoreStrategyHolder {
        public static final DeferredValue2 productLoadmoreStrategy;

        static {
            productLoadmoreStrategy = LazyFactory2.lazy(new ProductLoadmoreStrategyFlag());
        }

        public static int getProductLoadmoreStrategy() {
            return ((Number) productLoadmoreStrategy.getValue()).intValue();
        }
    }
