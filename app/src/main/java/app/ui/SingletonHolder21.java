/*
 * Memberless class that exposes one eagerly created shared instance through INSTANCE.
 */
package app.ui;

public final class SingletonHolder21 {
    public static final SingletonHolder21 INSTANCE = new SingletonHolder21();
}
