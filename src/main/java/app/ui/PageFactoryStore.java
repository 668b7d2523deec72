/*
 * A ConcurrentHashMap from a string key to a factory that builds a PageConfig; it rejects null
 * keys and values.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class PageFactoryStore {
    public static final Map<String, Function0<PageConfig>> factories = new ConcurrentHashMap<>();
}
