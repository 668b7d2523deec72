/*
 * Caches the slide_memory_opt int behind a Kotlin lazy, so SlideMemoryOptProvider reads storage
 * only on the first getSlideMemoryOpt call. Both bit checks then mask the same cached value.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SlideMemoryOptHolder {
    public static final SlideMemoryOptHolder INSTANCE = new SlideMemoryOptHolder();
    public static final Lazy slideMemoryOptLazy = LazyKt.lazy(new SlideMemoryOptProvider());

    public static int getSlideMemoryOpt() {
        return ((Number) slideMemoryOptLazy.getValue()).intValue();
    }
}
