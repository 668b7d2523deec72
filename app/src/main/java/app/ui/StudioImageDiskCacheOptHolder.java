/*
 * isEnabled returns the image disk-cache flag, looked up once by a Kotlin lazy and cached.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class StudioImageDiskCacheOptHolder {
    public static final Lazy<Boolean> enabledLazy = LazyKt.lazy(new StudioImageDiskCacheOptGetter());

    public static boolean isEnabled() {
        return enabledLazy.getValue();
    }
}
