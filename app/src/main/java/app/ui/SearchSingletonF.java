package app.ui;

/**
 * Empty class that exposes only an eagerly created shared INSTANCE.
 */
public final class SearchSingletonF {
    public static final SearchSingletonF INSTANCE = new SearchSingletonF();
}
