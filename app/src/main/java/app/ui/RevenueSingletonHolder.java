/*
 * Holds one eagerly created shared instance of an otherwise empty class.
 */
package app.ui;

public final class RevenueSingletonHolder {
    public static final RevenueSingletonHolder instance = new RevenueSingletonHolder();
}
