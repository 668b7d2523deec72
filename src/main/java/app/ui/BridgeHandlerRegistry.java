/*
 * Keeps bridge method factories keyed by name, in insertion order, through a LinkedHashMap.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BridgeHandlerRegistry {

    public final Map<String, BridgeMethodFactory> handlers = new LinkedHashMap<>();
}
