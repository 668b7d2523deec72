/*
 * Holds the create-database lock value in a DeferredValue2 built from its flag.
 */
package app.ui;

    public final class ImSdkCreateDbLockOptHolder {
        public static final DeferredValue2 imSdkCreateDbLockOpt;

        static {
            imSdkCreateDbLockOpt = LazyFactory2.lazy(new ImSdkCreateDbLockOptFlag());
        }

    }
