package app.ui;

/**
 * Mutable settings for a list page: column count, top title, header title and description,
 * empty-state title and description, and a load-more switch, each with plain accessors. build
 * returns this same object through buildSelf.
 */
public final class ListPageConfigBuilder implements SelfBuilder {
    public static final int $stable = 8;
    /**
     * Three columns unless a caller changes it.
     */
    public int spanCount = 3;
    /**
     * topTitle, emptyTitle and emptyDesc start as non-null empty strings, unlike headerTitle and
     * headerDescription, which start null.
     */
    public String topTitle = "";
    public String headerTitle;
    public String headerDescription;
    public String emptyTitle = "";
    public String emptyDesc = "";
    /**
     * Load more is enabled by default.
     */
    public boolean enableLoadMore = true;

    @Override
    public SelfBuilder build() {
        return buildSelf();
    }

    public final int getSpanCount() {
        return spanCount;
    }

    public final void setSpanCount(int i) {
        this.spanCount = i;
    }

    public final ViewHolderProvider getViewHolderProvider() {
        return null;
    }

    public final void setViewHolderProvider(ViewHolderProvider viewHolderProvider) {
    }

    public final String getTopTitle() {
        return topTitle;
    }

    public final void setTopTitle(String str) {
        this.topTitle = str;
    }

    public final String getHeaderTitle() {
        return headerTitle;
    }

    public final void setHeaderTitle(String str) {
        this.headerTitle = str;
    }

    public final String getHeaderDescription() {
        return headerDescription;
    }

    public final void setHeaderDescription(String str) {
        this.headerDescription = str;
    }

    public final String getEmptyTitle() {
        return emptyTitle;
    }

    public final void setEmptyTitle(String str) {
        this.emptyTitle = str;
    }

    public final String getEmptyDesc() {
        return emptyDesc;
    }

    public final void setEmptyDesc(String str) {
        this.emptyDesc = str;
    }

    public final boolean getEnableLoadMore() {
        return enableLoadMore;
    }

    public final void setEnableLoadMore(boolean z) {
        this.enableLoadMore = z;
    }

    public ListPageConfigBuilder buildSelf() {
        return this;
    }
}
