/*
 * Holds a single shared instance of itself and declares no other members.
 */
package app.ui;

public final class SingletonHolder28 {
    public static final SingletonHolder28 INSTANCE = new SingletonHolder28();
}
