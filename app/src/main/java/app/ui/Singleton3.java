/*
 * Holds a shared instance in INSTANCE, created at class load; nothing else is declared.
 */
package app.ui;

public final class Singleton3 {
    public static final Singleton3 INSTANCE = new Singleton3();
}
