/*
 * Builds a fixed type-to-handler map whose only entry maps the "spark_card" component type to a
 * new SparkCardHandler.
 */
package app.ui;

import java.util.HashMap;

public final class CardHandlerRegistry {
    public final HashMap<ComponentType9, ComponentHandler> handlers;

    public CardHandlerRegistry(String str) {
        HashMap<ComponentType9, ComponentHandler> map = new HashMap<>();
        map.put(new ComponentType9("spark_card"), new SparkCardHandler());
        this.handlers = map;
    }
}
