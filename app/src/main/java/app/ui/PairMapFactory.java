/*
 * Builds a new HashMap from Pair arguments, one entry per pair; when two pairs have equal first
 * values, the later pair's second value wins.
 */
package app.ui;
import java.util.HashMap;

import kotlin.Pair;

public final class PairMapFactory {
    public static final HashMap create(Pair... pairArr) {
        HashMap paramMap = new HashMap();
        for (Pair pair : pairArr) {
            paramMap.put(pair.getFirst(), pair.getSecond());
        }
        return paramMap;
    }
}
