package app.ui;

import kotlin.Lazy;

public final class InteractComponentSizeFlag {
    /**
     * Holder only. The integer is read straight from sizeValue.
     */
    public static final Lazy<Integer> sizeValue = LazyFactory2.lazy(new InteractComponentSizeProvider());
}
