/*
 * Holds the load-more fetch value in a DeferredValue2 built from
 * GoldenHouseFetchAfterLoadmoreFlag.
 */
package app.ui;

    public final class GoldenHouseFetchAfterLoadmoreHolder {
        public static final DeferredValue2 goldenHouseFetchAfterLoadmore;

        static {
            goldenHouseFetchAfterLoadmore = LazyFactory2.lazy(new GoldenHouseFetchAfterLoadmoreFlag());
        }

    }
