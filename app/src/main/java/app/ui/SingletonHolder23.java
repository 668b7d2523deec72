/*
 * Holds one eagerly created shared instance of an empty class.
 */
package app.ui;

public final class SingletonHolder23 {
    public static final SingletonHolder23 instance = new SingletonHolder23();
}
