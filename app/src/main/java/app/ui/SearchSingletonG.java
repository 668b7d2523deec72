package app.ui;

/**
 * Class with no members beyond its eagerly built singleton INSTANCE.
 */
public final class SearchSingletonG {
    public static final SearchSingletonG INSTANCE = new SearchSingletonG();
}
