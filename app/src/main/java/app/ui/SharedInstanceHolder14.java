/*
 * Holds one shared instance in INSTANCE and declares no other members.
 */
package app.ui;

public final class SharedInstanceHolder14 {
    public static final SharedInstanceHolder14 INSTANCE = new SharedInstanceHolder14();
}
