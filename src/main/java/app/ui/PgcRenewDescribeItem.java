/*
 * List item for the renewal description row. It carries PgcUiData under a fixed item key.
 */
package app.ui;

public final class PgcRenewDescribeItem implements PrivilegeItem {
    public final String itemKey = "item_package_renew_describe2";
    public final PgcUiData uiData;

    public PgcRenewDescribeItem(PgcUiData pgcUiData) {
        this.uiData = pgcUiData;
    }

    @Override
    public final String getItemKey() {
        return this.itemKey;
    }

    @Override
    public final boolean areContentsSame(PrivilegeItem privilegeItem) {
        // Always returns false, so a content comparison reports a difference even against the same
        // item.
        return false;
    }
}
