/*
 * Process-wide static strategy cache keyed by integer id, plus a Keva repo named
 * repo_live_strategy.
 */
package app.ui;

import com.bytedance.android.strategy.CacheEntry;
import com.bytedance.keva.Keva;

import java.util.HashMap;

public final class LiveStrategyCache {
    public static final HashMap<Integer, CacheEntry> strategyCache = new HashMap<>();
    public static final Keva strategyCk = Keva.getRepo("repo_live_strategy");
}
