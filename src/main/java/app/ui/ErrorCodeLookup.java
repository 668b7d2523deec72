/*
 * Maps error names to integer codes by reading the map held in codeMap, falling back to 1000.
 */
package app.ui;

import java.util.Map;

public final class ErrorCodeLookup {
    public static final DeferredValue2 codeTable = LazyFactory2.lazy(ArrayLookup.get(72));
    public static final DeferredValue2 codeMap = LazyFactory2.lazy(ArrayLookup.get(71));

    public static final int codeOf(String str) {
        Integer num = (Integer) ((Map) codeMap.getValue()).get(str);
        // A missing key and a key mapped to null both give 1000.
        return num != null ? num.intValue() : 1000;
    }
}
