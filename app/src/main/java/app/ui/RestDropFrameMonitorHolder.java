/*
 * Caches the "rest_drop_frame_monitor" flag on first access.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class RestDropFrameMonitorHolder {
    public static final Lazy<Boolean> value =
            LazyKt.lazy(new RestDropFrameMonitorProvider());
}
