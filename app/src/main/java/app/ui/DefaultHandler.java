/*
 * Holds one shared DefaultHandler instance, created when the class is first initialized.
 */
package app.ui;

public final class DefaultHandler {
    public static final DefaultHandler INSTANCE = new DefaultHandler();
}
