package app.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Singleton that forwards configuration changes of an activity to the
 * {@link ConfigChangeListener2} attached for that activity's context.
 *
 * <h5>Methods</h5>
 * <ul>
 *   <li>{@code attachWidget} — keeps a weak listener by context hash and
 *       registers for its configuration changes.
 *   <li>{@code isBlocked} — always {@code false}.
 *   <li>{@code transformParam} — identity.
 *   <li>{@code onParamChanged} — no-op.
 * </ul>
 */
public final class ConfigChangeNotifier
        implements LiveWidgetHost,
        ConfigChangeListener3 {

    public static final ConfigChangeNotifier INSTANCE = new ConfigChangeNotifier();

    /** Weak-ref map keyed by the context's {@code hashCode()}. */
    public static final Map<Integer, WeakReference<ConfigChangeListener2>> listeners =
            new LinkedHashMap<>();

    @Override
    public final void attachWidget(ViewGroup view, ConfigChangeListener2 listener) {
        // Keyed by the context's hash. A second attach for the same context replaces the first
        // listener, and the weak reference does not keep the listener alive.
        int hash = view.getContext().hashCode();
        listeners.put(hash, new WeakReference<>(listener));
        ConfigurationObserverRegistry.addObserverForHash(hash, this);
    }

    @Override
    public final boolean isBlocked() {
        return false;
    }

    @Override
    public final FeedResizeParam transformParam(FeedResizeParam p) {
        return p;
    }

    @Override
    public final void onParamChanged(java.lang.String key, FeedResizeParam ctx) {
    }

    @Override
    public final void onConfigurationChanged(Activity activity, Configuration newConfig) {
        // Null activities are ignored.
        if (activity == null) return;
        Map<Integer, WeakReference<ConfigChangeListener2>> byHash = listeners;
        // Matches are copied before calling out, so a listener that attaches again does not modify
        // the map being iterated.
        LinkedHashMap<Integer, WeakReference<ConfigChangeListener2>> matches = new LinkedHashMap<>();
        for (Map.Entry<Integer, WeakReference<ConfigChangeListener2>> entry : byHash.entrySet()) {
            int hash = entry.getKey();
            // Matching is by hashCode alone. Integer keys mean at most one entry matches.
            if (hash == activity.hashCode()) matches.put(hash, entry.getValue());
        }
        Iterator<WeakReference<ConfigChangeListener2>> it = matches.values().iterator();
        while (it.hasNext()) {
            WeakReference<ConfigChangeListener2> ref = it.next();
            ConfigChangeListener2 l = ref.get();
            // Listeners already collected are skipped.
            if (l != null) l.onConfigChanged();
        }
    }
}
