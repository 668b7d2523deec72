package app.ui;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The abilities that page parts bind to an ability node (of an activity, fragment, assem or view),
 * each under its interface and an optional key. A lookup starts at the node of the owner that it
 * is given and goes up through the nodes of the owners that hold it.
 */
public final class AbilityFinder {
    private static final Map<AbilityHost, Map<String, Object>> ABILITIES = new WeakHashMap<>();

    private AbilityFinder() {
    }

    private static String keyOf(Class<?> type, String key) {
        return key == null ? type.getName() : type.getName() + '#' + key;
    }

    private static AbilityHost nodeOf(Object owner) {
        return owner instanceof AbilityHost ? (AbilityHost) owner : AbilityScope.of(owner, null);
    }

    /** Binds an ability to the owner's node under its interface and key (null for none). */
    public static synchronized void bind(Object owner, Object ability, Class<?> type, String key) {
        AbilityHost node = nodeOf(owner);
        if (node == null || type == null) {
            return;
        }
        Map<String, Object> abilities = ABILITIES.get(node);
        if (abilities == null) {
            abilities = new ConcurrentHashMap<>();
            ABILITIES.put(node, abilities);
        }
        if (ability == null) {
            abilities.remove(keyOf(type, key));
        } else {
            abilities.put(keyOf(type, key), ability);
        }
    }

    private static synchronized Object lookup(AbilityHost node, String k) {
        Map<String, Object> abilities = ABILITIES.get(node);
        return abilities != null ? abilities.get(k) : null;
    }

    /** The ability of that interface and key, from the owner's node or the nearest that holds it. */
    @SuppressWarnings("unchecked")
    public static <T> T find(Object owner, Class<T> type, String key) {
        if (owner == null || type == null) {
            return null;
        }
        String k = keyOf(type, key);
        for (AbilityHost node = nodeOf(owner); node != null; node = node.parent) {
            Object ability = lookup(node, k);
            if (type.isInstance(ability)) {
                return (T) ability;
            }
        }
        return null;
    }

    public static <T> T findAbility(Object owner, Class<T> type, String key) {
        return find(owner, type, key);
    }

    public static <T> T getAbility(Object owner, Class<T> type, String key) {
        return find(owner, type, key);
    }

    /** The ability from the node of the nearest owner (from this one up) of the scope's class. */
    public static Object findInScope(Object owner, Class<?> scopeType, Class<?> type) {
        for (AbilityHost node = owner == null ? null : nodeOf(owner); node != null; node = node.parent) {
            if (scopeType == null || scopeType.isInstance(node.owner)) {
                return find(node, type, null);
            }
        }
        return null;
    }

    /** The ability node of a page part. */
    public static AbilityHost getOwner(Object owner) {
        return owner == null ? null : nodeOf(owner);
    }

    public static AbilityHost getViewScope(Object owner) {
        return getOwner(owner);
    }

    public static AbilityHost hostOf(Object owner) {
        return getOwner(owner);
    }

    public static AbilityHost scopeOf(Object owner) {
        return getOwner(owner);
    }
}
