package app.ui;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 预加载计数器
 */
public final class PreloadCounters {
    /**
     * 预加载命中次数
     */
    public final AtomicInteger hitCount = new AtomicInteger();
    /**
     * 预加载未命中次数
     */
    public final AtomicInteger missCount = new AtomicInteger();
    /**
     * 预加载过期次数
     */
    public final AtomicInteger expiredCount = new AtomicInteger();
}
