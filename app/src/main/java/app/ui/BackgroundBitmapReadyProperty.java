/*
 * Kotlin property reference to ShootState's backgroundBitmapReady; get casts its argument to
 * ShootState and returns that getter's UIEvent, and INSTANCE is the one shared reference.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class BackgroundBitmapReadyProperty extends PropertyReference1Impl {
    public static final BackgroundBitmapReadyProperty INSTANCE = new BackgroundBitmapReadyProperty();

    public BackgroundBitmapReadyProperty() {
        super(ShootState.class, "backgroundBitmapReady", "getBackgroundBitmapReady()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ShootState) obj).getBackgroundBitmapReady();
    }
}
