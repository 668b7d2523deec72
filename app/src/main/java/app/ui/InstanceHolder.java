/*
 * Creates one shared instance at class load; the class has no other state.
 */
package app.ui;

/**
 * 单例持有
 */
public final class InstanceHolder {
    public static final InstanceHolder INSTANCE = new InstanceHolder();
}
