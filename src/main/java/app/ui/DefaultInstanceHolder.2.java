/*
 * Stateless class whose one shared INSTANCE is created when the class loads.
 */
package app.ui;

public final class DefaultInstanceHolder {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
