package app.ui;

import kotlin.Lazy;

public final class SlideMemoryOptHolder {
    public static final SlideMemoryOptHolder INSTANCE = new SlideMemoryOptHolder();
    public static final Lazy slideMemoryOptLazy = LazyFactory2.create(new SlideMemoryOptProvider());

    /**
     * Unboxes through Number, so any numeric type the lazy holds is accepted.
     */
    public static int getSlideMemoryOpt() {
        return ((Number) slideMemoryOptLazy.getValue()).intValue();
    }
}
