/*
 * Holds one shared DefaultHolder3 instance, created when the class is first initialized.
 */
package app.ui;

public final class DefaultHolder3 {
    public static final DefaultHolder3 INSTANCE = new DefaultHolder3();
}
