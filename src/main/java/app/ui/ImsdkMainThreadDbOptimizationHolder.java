/*
 * Holds the main-thread database optimization boolean; isImsdkMainThreadDbOptimization() reads it
 * through the DeferredValue2 and unboxes the Boolean for callers.
 */
package app.ui;

    public final class ImsdkMainThreadDbOptimizationHolder {
        public static final DeferredValue2 imsdkMainThreadDbOptimization;

        static {
            imsdkMainThreadDbOptimization = LazyFactory2.lazy(new ImsdkMainThreadDbOptimizationFlag());
        }

        public static boolean isImsdkMainThreadDbOptimization() {
            return ((Boolean) imsdkMainThreadDbOptimization.getValue()).booleanValue();
        }
    }
