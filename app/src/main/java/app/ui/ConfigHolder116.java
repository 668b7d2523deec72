package app.ui;

/**
 * 持有共享的 RateLimiter3 实例
 */
public final class ConfigHolder116 {

    /**
     * One instance is created at class initialisation, and every user shares it.
     */
    public static final RateLimiter3 config = new RateLimiter3();
}
