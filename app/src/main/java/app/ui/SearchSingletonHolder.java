/*
 * Exposes one eagerly created shared instance of this member-less class.
 */
package app.ui;

public final class SearchSingletonHolder {

    public static final SearchSingletonHolder INSTANCE = new SearchSingletonHolder();

}
