/*
 * Holds the mall entrance tracking flag in a DeferredValue2 created from EcMallEntranceTrackFlag.
 */
package app.ui;

    public final class EcMallEntranceTrackHolder {
        public static final DeferredValue2 ecMallEntranceTrack;

        static {
            ecMallEntranceTrack = LazyFactory2.lazy(new EcMallEntranceTrackFlag());
        }
    }
