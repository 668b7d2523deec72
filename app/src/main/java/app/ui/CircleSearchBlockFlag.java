/*
 * Holds the circle_search_block integer in a Lazy, so getBlockValue triggers the settings read
 * only once.
 */
package app.ui;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CircleSearchBlockFlag {
    public static final Lazy<Integer> blockValue = LazyKt.lazy(new CircleSearchBlockProvider());

    public static int getBlockValue() {
        return blockValue.getValue().intValue();
    }
}
