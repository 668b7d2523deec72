/*
 * Stateless class that exposes a single, eagerly created shared instance.
 */
package app.ui;

public final class SingletonHolder2 {
    public static final SingletonHolder2 INSTANCE = new SingletonHolder2();
}
