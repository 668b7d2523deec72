/*
 * Declares a final class whose only member is a shared static INSTANCE created when the class
 * loads.
 */
package app.ui;

public final class DefaultHolder19 {
    public static final DefaultHolder19 INSTANCE = new DefaultHolder19();
}
