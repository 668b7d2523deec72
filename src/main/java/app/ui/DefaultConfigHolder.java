/*
 * Holds one shared DefaultConfig, created when this class initializes.
 */
package app.ui;

/**
 * 默认配置的单例持有者
 */
public final class DefaultConfigHolder {
    public static final DefaultConfig defaultInstance = new DefaultConfig();
}
