/*
 * Mutable organization list request fields, defaulting to page 0, page size 11, an empty keyword
 * and a preset partner.
 */
package app.ui;

public final class OrganizationListParams {
    public static final int DEFAULT_PAGE = 0;
    public int page;
    public int pageSize = 11;
    public String keyword = "";
    public String partner = "TILTIFY";
}
