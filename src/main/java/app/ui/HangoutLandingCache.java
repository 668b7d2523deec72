/*
 * Process-wide static state for the hangout landing strategy, its expiry and the time of the
 * latest accepted message, plus a shared handler that fills them in.
 */
package app.ui;

/**
 * 全局缓存 - 保存从 IM 消息中获取的配置信息
 */
public final class HangoutLandingCache {
    public static volatile boolean cacheValid = false;
    public static volatile int landingStrategy = 0;
    public static volatile long expireTime = 0;
    public static volatile long cachedCurrentTime = 0; // 消息中的 currentTime，用于判断消息是否过期

    public static final HangoutLandingMessageHandler landingHandler = new HangoutLandingMessageHandler();
}
