/*
 * Process-wide registry of handler factories keyed by string and kept in insertion order, plus an
 * initialised flag.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class PoiDetailCallbackRegistry {
    public static boolean initialized;
    public static final Map<String, Function0<SlashActionHandler>> factories = new LinkedHashMap<>();
}
