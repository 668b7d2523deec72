/*
 * Singleton that holds one mutable static keyword string, null until assigned.
 */
package app.ui;

public final class SearchKeywordHolder {
    public static final SearchKeywordHolder INSTANCE = new SearchKeywordHolder();
    public static String keyword;
}
