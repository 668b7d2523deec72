package app.ui;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 预加载计数器
 */
public final class PreloadCounterMap {
    /**
     * 计数器映射
     */
    public final ConcurrentHashMap<String, PreloadCounters> countersByKey = new ConcurrentHashMap<>();
}
