/*
 * Wraps one template list data object as a list item; the reference is set once in the
 * constructor.
 */
package app.ui;

import webcast.api.pgc_sub.PGCTemplateListData;

public final class PgcTemplateListItem extends PgcPrivilegeListItemBase {
    public final PGCTemplateListData data;

    public PgcTemplateListItem(PGCTemplateListData pGCTemplateListData) {
        this.data = pGCTemplateListData;
    }
}
