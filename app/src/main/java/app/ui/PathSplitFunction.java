/*
 * Kotlin two-argument function that reverses PathPutFunction: it reads a separator-joined string
 * from a map under a fixed key and returns its segments as a list, or null.
 */
package app.ui;

import java.io.File;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PathSplitFunction extends Lambda implements Function2 {
    public final String $key;

    public PathSplitFunction(String key) {
        super(2);
        this.$key = key;
    }

    // Splits the path stored under the key into its segments.
    @Override
    public Object invoke(Object obj, Object obj2) {
        Object value;
        String path;
        Map map = (Map) obj;
        String key = this.$key;
        if ((value = map.get(key)) != null) {
            // A value that is present but not a String is treated as missing, so the call returns
            // null instead of throwing a cast error.
            if (!(value instanceof String)) {
                value = null;
            }
            if (!(value == null || (path = (String) value) == null)) {
                // Limit 0 means no limit, and empty pieces are kept, so /data/a.png gives an empty
                // first segment, then data and a.png.
                return StringsKt.split(path, new String[]{File.separator}, false, 0);
            }
        }
        return null;
    }
}
