/*
 * Exposes one shared, stateless instance created when the class is initialized.
 */
package app.ui;

public final class DefaultHolder16 {
    public static final DefaultHolder16 INSTANCE = new DefaultHolder16();
}
