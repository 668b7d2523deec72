/*
 * Looks up strings by key in a lazily built shared HashMap table.
 */
package app.ui;

import java.util.HashMap;

public final class ConfigMapLookup {
    public static final LazyValue configTable = LazyFactory.lazyOf(ArrayLookup.get$arr$(46));

    /**
     * A null key, a null table or an absent key all yield null.
     */
    public static String lookupValue(String key) {
        if (key == null) {
            return null;
        }
        HashMap table = (HashMap) configTable.getValue();
        if (table != null) {
            return (String) table.get(key);
        }
        return null;
    }
}
