/*
 * Shares one lazy photomode UI delay, computed by PhotomodeDelayUiDurationReader on first getValue
 * and then cached.
 */
package app.ui;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class PhotomodeDelayUiHolder {
    public static final Lazy lazyValue$delegate = LazyKt.lazy(new PhotomodeDelayUiDurationReader());
}
