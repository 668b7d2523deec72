/*
 * Collects kotlin Pair arguments into a new EventParams11, putting each pair's first as key and
 * second as value.
 */
package app.ui;

import kotlin.Pair;

public final class EventParamsBuilder3 {

    public static final EventParams11 buildParams(Pair... pairs) {
        EventParams11 params = new EventParams11();
        // Pairs are put in argument order; with no arguments the params come back empty.
        for (Pair pair : pairs) {
            params.put(pair.getFirst(), pair.getSecond());
        }
        return params;
    }
}
