/*
 * Mutable settings holder with two flags and a frequency; a new instance is unsuppressed, enabled
 * and has frequency 8.
 */
package app.ui;

/**
 * 直播状态控制器配置。
 */
public final class ActiveWatchConfig {

    public boolean suppressed = false;
    public boolean enabled = true;
    public long frequency = 8L;
}
