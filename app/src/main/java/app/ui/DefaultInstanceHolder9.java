/*
 * Exposes a single shared instance, created when the class is first initialised.
 */
package app.ui;

public final class DefaultInstanceHolder9 {
    public static final DefaultInstanceHolder9 INSTANCE = new DefaultInstanceHolder9();
}
