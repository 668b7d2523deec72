/*
 * Fixed set of the two event names counted as clicks.
 */
package app.ui;

import java.util.Set;
import kotlin.collections.ArraysKt;

public final class ClickEventNames {
    public static final Set<String> CLICK_EVENTS = ArraysKt.toSet(new String[]{"click", "realtime_click"});
}
