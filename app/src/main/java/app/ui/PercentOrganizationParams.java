package app.ui;

public final class PercentOrganizationParams {
    /**
     * Immutable; the page size is not carried here.
     */
    public final int page;
    public final String keyword;

    public PercentOrganizationParams(int i, String str) {
        this.page = i;
        this.keyword = str;
    }
}
