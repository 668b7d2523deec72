/*
 * Holds the photo-mode music start flag in a DeferredValue2;
 * isPhotoModeBeginPlayNotUseMusicStartTs() casts the value to Boolean and unboxes it, so callers
 * get a primitive boolean.
 */
package app.ui;

    public final class PhotoModeBeginPlayNotUseMusicStartTsHolder {
        public static final DeferredValue2 photoModeBeginPlayNotUseMusicStartTs;

        static {
            photoModeBeginPlayNotUseMusicStartTs = LazyFactory2.lazy(new PhotoModeBeginPlayNotUseMusicStartTsFlag());
        }

        public static boolean isPhotoModeBeginPlayNotUseMusicStartTs() {
            return ((Boolean) photoModeBeginPlayNotUseMusicStartTs.getValue()).booleanValue();
        }
    }
