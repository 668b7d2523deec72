/*
 * Holds one static map of string keys to objects that stays null until some caller assigns it.
 */
package app.ui;

import java.util.Map;

public final class ObjectMapRegistry {
    public static Map<String, ? extends Object> registry;
}
