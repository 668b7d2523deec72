/*
 * A single-constant enum whose INSTANCE cannot be duplicated through reflection or serialization.
 */
package app.ui;

public enum Singleton {
    INSTANCE;

    private Singleton() {}
}
