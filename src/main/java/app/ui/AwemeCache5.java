/*
 * Keeps Aweme objects in a HashMap keyed by arbitrary objects, with lookup, clearing and a values
 * view.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class AwemeCache5 implements AwemeStore {
    public final Map<String, Aweme> cache = new HashMap<>();

    @Override
    public final void clear() {
        cache.clear();
    }

    @Override
    public final Collection<Aweme> values() {
        // This is the map's live view, so it reflects later puts and clears.
        return cache.values();
    }

    @Override
    public final boolean containsKey(Object obj) {
        return cache.containsKey(obj);
    }

    @Override
    public final Aweme get(Object obj) {
        return cache.get(obj);
    }

    /**
     * Takes the Aweme first and its key second; the raw Map cast lets a key of any type be stored.
     */
    @Override
    public final void put9(Aweme aweme, Object obj) {
        ((Map) cache).put(obj, aweme);
    }
}
