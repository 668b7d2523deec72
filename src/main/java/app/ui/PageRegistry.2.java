/*
 * Registers PageController factories by name. Empty names are ignored, and a repeated name
 * replaces the earlier factory while keeping its original LinkedHashMap position.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class PageRegistry {
    public static final Map<String, Function0<PageController>> pageFactories = new LinkedHashMap<>();

    public static void register(String str, Function0 function0) {
        if (str.length() == 0) {
            return;
        }
        pageFactories.put(str, function0);
    }
}
