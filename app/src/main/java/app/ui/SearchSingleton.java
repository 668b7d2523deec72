/*
 * Eagerly created single instance that holds no state or behavior.
 */
package app.ui;

public final class SearchSingleton {
    public static final SearchSingleton INSTANCE;
    static {
        INSTANCE = new SearchSingleton();
    }
}
