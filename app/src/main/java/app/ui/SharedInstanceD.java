/*
 * Holds an eagerly created shared instance of a memberless class in INSTANCE.
 */
package app.ui;

public final class SharedInstanceD {

    public static final SharedInstanceD INSTANCE = new SharedInstanceD();
}
