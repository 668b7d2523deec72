/*
 * Holds a single shared instance of an otherwise empty final class.
 */
package app.ui;

public final class SearchCoinDefaults {

    public static final SearchCoinDefaults INSTANCE = new SearchCoinDefaults();
}
