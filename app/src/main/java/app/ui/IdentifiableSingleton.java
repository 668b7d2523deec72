/*
 * Holds one eagerly created shared instance in INSTANCE and nothing else.
 */
package app.ui;

public final class IdentifiableSingleton {
    public static final IdentifiableSingleton INSTANCE = new IdentifiableSingleton();
}
