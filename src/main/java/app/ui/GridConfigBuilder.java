package app.ui;

/**
 * Mutable grid settings for a list screen: column count, item padding, header title and
 * description, and a load-more switch, each with plain accessors. build returns this same object
 * through buildSelf.
 */
public final class GridConfigBuilder implements SelfBuilder {
    /**
     * Three columns unless a caller changes it.
     */
    public int spanCount = 3;
    /**
     * Computed once per instance from 5 dp through DpConverter and then DimensionUtils.
     */
    public int itemPadding = DimensionUtils.toPixelOffset(DpConverter.dpToPx(5));

    /**
     * Both header texts start null.
     */
    public String headerTitle;
    public String headerDescription;
    /**
     * Load more is on unless a caller turns it off.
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

    public final int getItemPadding() {
        return itemPadding;
    }

    public final void setItemPadding(int i) {
        this.itemPadding = i;
    }

    public final ViewHolderProvider getViewHolderProvider() {
        return null;
    }

    public final void setViewHolderProvider(ViewHolderProvider viewHolderProvider) {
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

    public final boolean getEnableLoadMore() {
        return enableLoadMore;
    }

    public final void setEnableLoadMore(boolean z) {
        this.enableLoadMore = z;
    }

    public GridConfigBuilder buildSelf() {
        return this;
    }
}
