/*
 * Stateless singleton card variant reached through INSTANCE; it adds nothing to its base.
 */
package app.ui;

public final class SearchCardDefault extends SearchCardBase {
    public static final SearchCardDefault INSTANCE = new SearchCardDefault();
}
