/*
 * Mutable public holder of an insertion-ordered string-to-int map, an int count and a dirty flag.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PaymentCounterState {
    public final Map<String, Integer> counts = new LinkedHashMap<>();
    public int count;
    public boolean dirty;
}
