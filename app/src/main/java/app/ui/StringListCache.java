/*
 * Static insertion-ordered map from string keys to string lists, shared through the class.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StringListCache {

    public static final Map<String, List<String>> listsByKey = new LinkedHashMap();
}
