/*
 * Kotlin three-argument function that writes a list of path segments into a map as one
 * separator-joined string under a fixed key, then returns that same map.
 */
package app.ui;

import java.io.File;
import java.util.Map;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class PathPutFunction extends Lambda implements Function3 {
    public final String $key;

    public PathPutFunction(String key) {
        super(3);
        this.$key = key;
    }

    // Joins the path segments and stores them under the key.
    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        Map map = (Map) obj;
        String key = this.$key;
        // Only the first and third arguments are used; for example, segments cache, img and a.png
        // become cache/img/a.png, because File.separator is / on Android.
        String joined = ListUtils17.joinToString((Iterable) obj3, File.separator, null, null, null, 62);
        // A null join result leaves any existing entry unchanged instead of storing null.
        if (joined != null) {
            map.put(key, joined);
        }
        return map;
    }
}
