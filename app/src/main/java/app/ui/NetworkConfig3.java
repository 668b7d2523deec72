/*
 * Mutable holder of delay-strategy settings and their defaults, with no logic. Its int and String
 * fields are neither volatile nor final, so a write on one thread has no visibility guarantee for
 * another; the collections are copy-on-write sets and a ConcurrentHashMap, which accept concurrent
 * updates.
 */
package app.ui;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 延迟策略相关配置
 * 包含延迟模式、主机集合及各项数值参数
 */
public final class NetworkConfig3 {
    /** 延迟模式配置（默认无延迟） */
    public DelayMode delayMode = DelayMode.NO_DELAY;

    public int sampleRate = -1;

    public String keyPrefix = "";

    public int batchSize = 1000;

    public int maxRetries = 5;

    public int maxConnections = 5;

    public final Set<String> whiteList = new CopyOnWriteArraySet();

    /**
     * ConcurrentHashMap rejects null keys and values.
     */
    public final Map<String, Integer> hostFailCounts = new ConcurrentHashMap();

    public final Set<String> blackList = new CopyOnWriteArraySet();

    public int maxCacheSize = 100;

    public final Set<String> ipList = new CopyOnWriteArraySet();

    public final Set<String> trustedHosts = new CopyOnWriteArraySet();

    public final Set<String> dnsHosts = new CopyOnWriteArraySet();

    public int connectTimeoutMillis = 5000;

    public int readTimeoutMillis = 5000;

    public int writeTimeoutMillis = 3000;

    public int pollIntervalMillis = 500;
}
