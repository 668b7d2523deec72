/*
 * Holds an eagerly created shared instance of a memberless class in INSTANCE.
 */
package app.ui;

public final class SharedInstanceA {

    public static final SharedInstanceA INSTANCE = new SharedInstanceA();
}
