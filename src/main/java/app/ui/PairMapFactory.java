package app.ui;

import kotlin.Pair;

public final class PairMapFactory {
    /**
     * Pairs are put in argument order; no pairs gives an empty map.
     */
    public static final ParamMap4 create(Pair... pairArr) {
        ParamMap4 paramMap = new ParamMap4();
        for (Pair pair : pairArr) {
            paramMap.put(pair.getFirst(), pair.getSecond());
        }
        return paramMap;
    }
}
