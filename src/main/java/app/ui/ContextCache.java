/*
 * Pairs an Android Context with an insertion-ordered map from string pairs to CacheEntry17 values.
 */
package app.ui;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class ContextCache {
    public final Context context;
    public final Map<Pair<String, String>, CacheEntry17> entries = new LinkedHashMap();

    public ContextCache(Context context) {
        this.context = context;
    }
}
