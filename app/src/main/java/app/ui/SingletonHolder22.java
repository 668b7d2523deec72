/*
 * Holds a single eagerly created instance of this otherwise empty class.
 */
package app.ui;

public final class SingletonHolder22 {
    public static final SingletonHolder22 INSTANCE = new SingletonHolder22();
}
