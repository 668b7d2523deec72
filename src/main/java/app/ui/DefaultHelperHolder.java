/*
 * Holds one shared LiveWatcher, created when the class is initialised.
 */
package app.ui;

public final class DefaultHelperHolder {
    public static final LiveWatcher defaultHelper = new LiveWatcher();
}
