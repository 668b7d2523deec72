/*
 * Holds one shared instance, created when the class is first initialized.
 */
package app.ui;

public final class DefaultInstanceHolder10 {
    public static final DefaultInstanceHolder10 INSTANCE = new DefaultInstanceHolder10();
}
