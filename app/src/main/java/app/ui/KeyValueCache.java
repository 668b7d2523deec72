/*
 * Holds two static, insertion-ordered maps shared across the process: one from string keys to
 * arbitrary objects, one to longs.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KeyValueCache {

    public static final LinkedHashMap<String, Object> objectValues = new LinkedHashMap<String, Object>();

    public static final Map<String, Long> longValues = new LinkedHashMap<String, Long>();
}
