/*
 * Immutable page number and keyword for a percent organization list request.
 */
package app.ui;

public final class PercentOrganizationParams {
    public final int page;
    public final String keyword;

    public PercentOrganizationParams(int page, String keyword) {
        this.page = page;
        this.keyword = keyword;
    }
}
