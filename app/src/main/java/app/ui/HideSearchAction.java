/*
 * Action holding one int, categoryId, which PanelShowListener fills with the mode of the tab being
 * deselected. Equality and text form compare and print only that int.
 */
package app.ui;

public final class HideSearchAction extends BaseAction {
    public final int categoryId;

    public HideSearchAction(int categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HideSearchAction)) {
            return false;
        }
        return this.categoryId == ((HideSearchAction) obj).categoryId;
    }

    @Override
    public final int hashCode() {
        // The int itself serves as the hash, matching equals, which compares only categoryId.
        return this.categoryId;
    }

    @Override
    public final String toString() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("HideSearchAction(categoryId=");
        newBuilder.append(this.categoryId);
        newBuilder.append(')');
        return StringBuilderUtils.build(newBuilder);
    }
}
