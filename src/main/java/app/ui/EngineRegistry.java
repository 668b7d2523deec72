/*
 * Holds engine definitions by name and the engine built for each definition, both in insertion
 * order.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class EngineRegistry {
    public final Map<String, EngineDefinition<?>> engines = new LinkedHashMap();
    public final Map<EngineDefinition<?>, Engine> instances = new LinkedHashMap();
}
