/*
 * Relation entry for the PGC privilege list, holding PGC response data with id
 * "item_privilege_relation", order 1 and category "relation_value".
 */
package app.ui;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class PgcItemPrivilegeRelation extends PgcPrivilegeItem2 {
    public final String itemId = "item_privilege_relation";
    public final int type = 1;
    public final String value = "relation_value";

    public PgcItemPrivilegeRelation(PGCGetSubPrivilegeDetailResponse.Data data) {
        super("item_privilege_relation", 1, "relation_value", data, null);
    }

    /**
     * getCategory, getOrder and getItemId return these fields, not what was passed to super, so
     * both copies must be edited together.
     */
    @Override
    public final String getCategory() {
        return this.value;
    }

    @Override
    public final int getOrder() {
        return this.type;
    }

    @Override
    public final String getItemId() {
        return this.itemId;
    }
}
