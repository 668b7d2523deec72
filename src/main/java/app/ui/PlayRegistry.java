/*
 * Process-wide static registry. It holds a handler list filled once in a fixed order at class
 * load, a mutable BlockConfigs reference, and two concurrent string-keyed maps of play modes and
 * last timestamps.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 注册表 — 持有共享的 BlockConfigs 与监听器列表。
 */
public final class PlayRegistry {

    /**
     * A plain ArrayList, filled only in the static block; concurrent adds after load would need
     * outside locking.
     */
    public static final List<ScopeListener4> handlers = new ArrayList<>();

    /**
     * Null until some code assigns it.
     */
    public static BlockConfigs blockConfigs;
    public static final ConcurrentHashMap<String, PlayMode> playModes = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, Long> lastTimes = new ConcurrentHashMap<>();

    static {
        // 注册监听器
        handlers.add(ItemTimeoutTracker.INSTANCE);
        handlers.add(UrlRuleMatcher.INSTANCE);
        handlers.add(RequestDedupInterceptor.INSTANCE);
    }
}
