/*
 * Exposes one shared instance, built eagerly at class load, through INSTANCE.
 */
package app.ui;

public final class AppLogSingleton {
    public static final AppLogSingleton INSTANCE = new AppLogSingleton();
}
