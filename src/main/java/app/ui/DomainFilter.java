/*
 * Decides whether a host or request matches configured network rules. matchesDomain tests a host
 * and each of its parent domains against a set. matchesDomainCached remembers those answers in the
 * map it is given, but only when the settings' shutdown config enables domain caching.
 * isAgControlled reads the ag-control condition from the network settings, and matchesCondition
 * tests domain rules, then path rules, then combined domain-and-path rules.
 */
package app.ui;

import com.bytedance.helios.api.config.AgControlConfig;
import com.bytedance.helios.api.config.NetworkCondition;
import com.bytedance.helios.api.config.NetworkConfig;
import com.bytedance.helios.api.config.SettingsModel;
import com.bytedance.helios.api.config.ShutdownConfig;
import com.bytedance.helios.api.config.ValueCondition;
import com.bytedance.helios.network.NetworkComponent;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DomainFilter {

    /**
     * Shared thread-safe caches of match results, keyed by string.
     */
    public static final ConcurrentHashMap<String, Boolean> domainCache = new ConcurrentHashMap<>();

    public static final ConcurrentHashMap<String, Boolean> subDomainCache = new ConcurrentHashMap<>();

    public static final ConcurrentHashMap<String, Boolean> pathCache = new ConcurrentHashMap<>();

    public static final ConcurrentHashMap<String, Boolean> urlCache = new ConcurrentHashMap<>();

    public static final IndexRange EMPTY_RANGE = new IndexRange(0, 0);

    // Matches the domain itself or any of its parent domains against the set.
    public static boolean matchesDomain(String domain, Set set) {
        // Scans from the end and, at each dot, tests the text after it. For "a.b.com" it tests
        // "com" and then "b.com", and only then the whole string at the return below.
        for (int length = domain.length() - 1; -1 < length; length--) {
            // For an empty host the loop never runs. A trailing dot, as in "x.", makes the empty
            // string get tested.
            if (domain.charAt(length) == '.' && set.contains(domain.substring(length + 1, domain.length()))) {
                return true;
            }
        }
        return set.contains(domain);
    }

    public static boolean matchesDomainCached(String domain, Map map, Set set) {
        SettingsModel settings = NetworkComponent.INSTANCE.getSettings();
        if (settings != null) {
            NetworkConfig networkConfig = settings.networkConfig;
            if (networkConfig != null) {
                ShutdownConfig shutdownConfig = networkConfig.shutdownConfig;
                // Caching needs settings, network config and shutdown config all present, with
                // enableDomainCache set. Otherwise every call computes afresh.
                if (shutdownConfig != null && shutdownConfig.enableDomainCache) {
                    // The map argument is cast to ConcurrentHashMap, so any other Map type throws
                    // ClassCastException.
                    ConcurrentHashMap cacheMap = (ConcurrentHashMap) map;
                    Boolean cached = (Boolean) cacheMap.get(domain);
                    // A cached false is also returned at once, because only a missing entry (null)
                    // triggers a computation.
                    if (cached != null) {
                        return cached;
                    }
                    boolean matched = matchesDomain(domain, set);
                    cacheMap.put(domain, matched);
                    return matched;
                }
            }
        }
        return matchesDomain(domain, set);
    }

    public static boolean isAgControlled(String domain, String path) {
        SettingsModel settings = NetworkComponent.INSTANCE.getSettings();
        NetworkConfig networkConfig;
        AgControlConfig agControlConfig;
        NetworkCondition agControlList;
        // If any link in the settings chain is null, the condition becomes null and
        // matchesCondition returns false.
        if (settings != null && (networkConfig = settings.networkConfig) != null
                && (agControlConfig = networkConfig.agControlConfig) != null) {
            agControlList = agControlConfig.agControlList;
        } else {
            agControlList = null;
        }
        return matchesCondition(domain, path, agControlList);
    }

    public static boolean matchesCondition(String domain, String path, NetworkCondition condition) {
        if (condition == null) {
            return false;
        }
        // The first rule that accepts its input returns true; domain rules are checked before path
        // rules and path rules before URL rules.
        for (ValueCondition domainCondition : condition.domainCondition) {
            if (domainCondition.LIZ(domain)) {
                return true;
            }
        }
        for (Object pathCondition : condition.pathCondition) {
            if (((ValueCondition) pathCondition).LIZ(path)) {
                return true;
            }
        }
        for (ValueCondition urlCondition : condition.urlCondition) {
            // The URL tested is the domain and path joined with no separator, so "a.com" and "/x"
            // give "a.com/x". A pooled builder is taken and released for each URL rule.
            if (urlCondition.LIZ(StringBuilderPool.toStringAndRelease(StringBuilderPool.obtain().append(domain).append(path)))) {
                return true;
            }
        }
        return false;
    }
}
