/*
 * Exposes one eagerly created shared instance of a class that has no other members.
 */
package app.ui;

public final class SharedInstanceHolder8 {
    public static final SharedInstanceHolder8 instance = new SharedInstanceHolder8();
}
