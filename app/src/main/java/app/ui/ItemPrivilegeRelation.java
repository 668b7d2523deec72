/*
 * Privilege list item for the relation entry, built from subscription privilege response data with
 * a fixed id, order and category.
 */
package app.ui;

import webcast.api.sub.GetSubPrivilegeDetailResponse;

public final class ItemPrivilegeRelation extends SubPrivilegeItem {
    public final String itemId = "item_privilege_relation";
    public final int type = 1;
    public final String value = "relation_value";

    public ItemPrivilegeRelation(GetSubPrivilegeDetailResponse.Data data) {
        super("item_privilege_relation", 1, "relation_value", data, null);
    }

    /**
     * The getters read this class's own constant fields, which repeat the arguments given to
     * super; change both together to keep them equal.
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
