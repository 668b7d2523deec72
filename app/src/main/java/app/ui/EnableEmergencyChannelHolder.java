/*
 * Lazily holds the enable_emergency_channel flag, read from settings on first getValue.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EnableEmergencyChannelHolder {
    public static final Lazy value = LazyKt.lazy(new EnableEmergencyChannelSupplier());
}
