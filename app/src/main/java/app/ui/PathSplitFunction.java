package app.ui;

import java.io.File;
import java.util.Map;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class PathSplitFunction extends Lambda implements Function2 {
    public final String $key;

    public PathSplitFunction(String str) {
        super(2);
        this.$key = str;
    }

    // Splits the path stored under the key into its segments.
    @Override
    public Object invoke(Object obj, Object obj2) {
        Object obj3;
        String str;
        Map map = (Map) obj;
        String str2 = this.$key;
        // Returns null when the key is missing or holds a non-string value.
        if ((obj3 = map.get(str2)) != null) {
            if (!(obj3 instanceof String)) {
                obj3 = null;
            }
            if (!(obj3 == null || (str = (String) obj3) == null)) {
                // Uses File.separator, the same separator PathPutFunction joins with.
                return StringsKt.split(str, new String[]{File.separator}, false, 0);
            }
        }
        return null;
    }
}
