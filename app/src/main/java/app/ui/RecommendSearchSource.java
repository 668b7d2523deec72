/*
 * Singleton search source tag labeled search_recom, assigned to cards built from recommended feed
 * items.
 */
package app.ui;

public final class RecommendSearchSource extends SearchSourceType2 {
    public static final RecommendSearchSource INSTANCE = new RecommendSearchSource();

    public RecommendSearchSource() {
        super("search_recom");
    }
}
