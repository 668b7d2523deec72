/*
 * Holds an eagerly created shared instance of a memberless class in INSTANCE.
 */
package app.ui;

public final class SharedInstanceC {

    public static final SharedInstanceC INSTANCE = new SharedInstanceC();
}
