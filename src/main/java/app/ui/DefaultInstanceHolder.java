/*
 * Holds one shared DefaultInstanceImpl, created when this class is first initialized.
 */
package app.ui;

/**
 * 默认实例持有者
 */
public final class DefaultInstanceHolder {

    public static final DefaultInstanceImpl DEFAULT = new DefaultInstanceImpl();
}
