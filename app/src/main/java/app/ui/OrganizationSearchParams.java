/*
 * Mutable organization search fields: page starts at 0, keyword empty, partner preset.
 */
package app.ui;

public final class OrganizationSearchParams {
    public int page;
    public String keyword = "";
    public String partner = "TILTIFY";
}
