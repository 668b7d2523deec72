/*
 * isEnabled casts the lazily read realtime setting to Boolean and unboxes it.
 */
package app.ui;

public final class PhotoModeRealtimeHolder {
    public static final LazyValue value = LazyFactory2.create(new PhotoModeRealtimeSupplier());

    public static boolean isEnabled() {
        return (Boolean) value.getValue();
    }
}
