/*
 * A HashMap preloaded with one entry, from "gregorian" to "gregory".
 */
package app.ui;

import java.util.HashMap;

public final class GregorianCalendarMap extends HashMap<String, String> {
    public GregorianCalendarMap() {
        put("gregorian", "gregory");
    }
}
