/*
 * Process-wide map of layouts keyed by string.
 */
package app.ui;

import java.util.HashMap;
import java.util.Map;

public final class AnoleLayoutCache {
    public static final Map<String, AnoleLayout> layoutMap = new HashMap<>();
}
