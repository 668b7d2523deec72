/*
 * Caches "photo_mode_avoidance_v2"; PUBLICATION mode lets racing threads each run the provider,
 * but only the first result is kept.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class PhotoModeAvoidanceHolder {
    public static final Lazy<Boolean> value =
            LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new PhotoModeAvoidanceProvider());
}
