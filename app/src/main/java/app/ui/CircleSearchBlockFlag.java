package app.ui;

import kotlin.Lazy;

public final class CircleSearchBlockFlag {
    public static final Lazy<Integer> blockValue = LazyFactory2.lazy(new CircleSearchBlockProvider());

    public static int getBlockValue() {
        // No threshold is applied. The stored integer is returned as is.
        return blockValue.getValue().intValue();
    }
}
