/*
 * A single-constant enum, giving one instance per class loader that is created on first use.
 */
package app.ui;

public enum SharedSingleton {
    INSTANCE;

    private SharedSingleton() {}
}
