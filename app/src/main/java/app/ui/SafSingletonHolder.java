/*
 * Exposes one eagerly created shared instance of an otherwise empty class.
 */
package app.ui;

public final class SafSingletonHolder {
    public static final SafSingletonHolder instance = new SafSingletonHolder();
}
