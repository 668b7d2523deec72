/*
 * Stateless class whose shared instance, INSTANCE, is created when the class is first initialized.
 */
package app.ui;

public final class Singleton2 {
    public static final Singleton2 INSTANCE = new Singleton2();
}
