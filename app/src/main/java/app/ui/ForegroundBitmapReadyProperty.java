/*
 * Kotlin property reference to ShootState's foregroundBitmapReady; get casts its argument to
 * ShootState and returns that getter's UIEvent, with INSTANCE shared.
 */
package app.ui;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class ForegroundBitmapReadyProperty extends PropertyReference1Impl {
    public static final ForegroundBitmapReadyProperty INSTANCE = new ForegroundBitmapReadyProperty();

    public ForegroundBitmapReadyProperty() {
        super(ShootState.class, "foregroundBitmapReady", "getForegroundBitmapReady()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ShootState) obj).getForegroundBitmapReady();
    }
}
