/*
 * Process-wide short link state: long URLs cached by host plus path in insertion order, with a
 * nullable flag and a callback.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShortLinkCache {
    public static final Map<String, String> cache = new LinkedHashMap<>();
    public static Boolean cacheFlag = null;
    public static Function0<Unit> clearCallback;
}
