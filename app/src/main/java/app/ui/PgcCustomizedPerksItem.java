/*
 * Fixed PGC privilege list entry for customized perks, with id "item_privilege_customized_perks",
 * category "perks" and order 30, plus an extra string stored as given.
 */
package app.ui;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class PgcCustomizedPerksItem extends PgcPrivilegeItem2 {
    public static final int DEFAULT_ORDER = 0;

    public final int order;
    public final String category;
    public final String itemId;
    public final String extra;

    /**
     * Order 30 is fixed here. The field is final and updateOrder keeps the base no-op, so this
     * entry never moves.
     */
    public PgcCustomizedPerksItem(PGCGetSubPrivilegeDetailResponse.Data data, String extra) {
        super("item_privilege_customized_perks", 30, "perks", data, null);
        this.order = 30;
        this.category = "perks";
        this.itemId = "item_privilege_customized_perks";
        this.extra = extra;
    }

    @Override
    public final String getCategory() {
        return this.category;
    }

    @Override
    public final int getOrder() {
        return this.order;
    }

    @Override
    public final String getItemId() {
        return this.itemId;
    }
}
