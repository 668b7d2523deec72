/*
 * Holds one shared DefaultInstanceHolder3 instance, created when the class is first initialized.
 */
package app.ui;

public final class DefaultInstanceHolder3 {
    public static final DefaultInstanceHolder3 INSTANCE = new DefaultInstanceHolder3();
}
