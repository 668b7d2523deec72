/*
 * Holds one eagerly created shared instance of itself in INSTANCE and has no other members.
 */
package app.ui;

public final class SingletonHolder25 {
    public static final SingletonHolder25 INSTANCE = new SingletonHolder25();
}
