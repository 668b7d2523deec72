/*
 * Wraps one TemplateListData as a list entry; the reference is fixed at construction.
 */
package app.ui;

import webcast.api.sub.TemplateListData;

public final class TemplateListItem extends PrivilegeListItemBase {
    public final TemplateListData data;

    public TemplateListItem(TemplateListData data) {
        this.data = data;
    }
}
