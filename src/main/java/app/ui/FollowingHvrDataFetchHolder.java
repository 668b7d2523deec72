/*
 * Holds the raw hvr data-fetch flag and a gate that simply repeats its value.
 */
package app.ui;

    public final class FollowingHvrDataFetchHolder {
        public static final DeferredValue2 followingHvrDataFetchEnable;
        public static final DeferredValue2 followingHvrDataFetchGate;

        static {
            // Set before the gate, because the gate's invoke() reads this field through the class.
            followingHvrDataFetchEnable = LazyFactory2.lazy(new FollowingHvrDataFetchEnableFlag());
            followingHvrDataFetchGate = LazyFactory2.lazy(new FollowingHvrDataFetchGate());
        }

    }
