/*
 * A singleton BizType4 whose constructor passes the key recommend to the base class.
 */
package app.ui;

// Recommend tab configuration
public final class RecommendTab extends BizType4 {
    public static final RecommendTab INSTANCE = new RecommendTab();

    public RecommendTab() {
        super("recommend");
    }
}
