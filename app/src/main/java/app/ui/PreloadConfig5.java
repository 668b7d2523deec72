/*
 * Base for preload settings: each subclass fixes how long preloaded data stays valid and how often
 * it may be fetched, both in milliseconds.
 */
package app.ui;

/**
 * 预加载配置基类
 */
public abstract class PreloadConfig5 {
    /**
     * 预加载数据的过期时间（毫秒）
     */
    public final long expiryMillis;
    /**
     * 预加载请求的时间间隔（毫秒）
     */
    public final long fetchIntervalMillis;

    public PreloadConfig5(String key, long expiryMillis, long fetchIntervalMillis) {
        this.expiryMillis = expiryMillis;
        this.fetchIntervalMillis = fetchIntervalMillis;
    }
}
