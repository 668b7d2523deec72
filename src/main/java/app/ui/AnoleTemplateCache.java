package app.ui;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide map; lookups for a missing key return null.
 */
public final class AnoleTemplateCache {
    public static final Map<String, AnoleTemplate> templateMap = new HashMap<>();
}
