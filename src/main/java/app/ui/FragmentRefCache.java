/*
 * Static, insertion-ordered map from string keys to weakly held search-tree entries.
 */
package app.ui;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public final class FragmentRefCache {
    public static final Map<String, WeakReference<SearchTreeEntry>> cache = new LinkedHashMap<>();
}
