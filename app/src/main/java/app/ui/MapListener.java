package app.ui;

import java.util.Map;

/**
 * Callback receiving maps with string keys.
 *
 * Both callbacks do nothing by default and can be overridden by subclasses.
 */
public class MapListener {

    /**
     * Receives a map of values; does nothing by default.
     *
     * @param values A map with string keys
     */
    public void onUpdate(Map<String, ? extends Object> values) {}

    /**
     * Receives a map of values; does nothing by default.
     *
     * @param values A map with string keys
     */
    public void onRemove(Map<String, ? extends Object> values) {}

    /**
     * Default constructor for MapListener.
     */
    public MapListener() {}
}
