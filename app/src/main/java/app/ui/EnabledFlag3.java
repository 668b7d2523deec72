/*
 * Holds one boolean flag, which the only constructor sets to true.
 */
package app.ui;

/**
 * 启用
 */
public final class EnabledFlag3 {
    public final boolean enabled;

    public EnabledFlag3() {
        enabled = true;
    }
}
