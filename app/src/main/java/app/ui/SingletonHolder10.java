/*
 * Holds one eagerly created instance in INSTANCE and declares no other members.
 */
package app.ui;

public final class SingletonHolder10 {
    public static final SingletonHolder10 INSTANCE = new SingletonHolder10();
}
