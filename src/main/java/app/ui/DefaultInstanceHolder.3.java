/*
 * Provides one shared instance, created eagerly at class load, through INSTANCE.
 */
package app.ui;

public final class DefaultInstanceHolder {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
