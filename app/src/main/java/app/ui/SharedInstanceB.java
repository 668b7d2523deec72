/*
 * Holds an eagerly created shared instance of a memberless class in INSTANCE.
 */
package app.ui;

public final class SharedInstanceB {

    public static final SharedInstanceB INSTANCE = new SharedInstanceB();
}
