/*
 * Process-wide, insertion-ordered map from a string and integer pair to a boolean.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class PairBooleanCache {
    public static final Map<Pair<String, Integer>, Boolean> cache = new LinkedHashMap();
}
