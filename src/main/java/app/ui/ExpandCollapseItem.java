/*
 * List row that pairs an invite list type with its expand state. Equality, hashing and the text
 * form all derive from both fields, and only expandState can be reassigned.
 */
package app.ui;

public final class ExpandCollapseItem extends BaseListItem {
    public ExpandState expandState;
    public final InviteListType listType;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExpandCollapseItem)) {
            return false;
        }
        ExpandCollapseItem expandCollapseItem = (ExpandCollapseItem) obj;
        if (this.listType != expandCollapseItem.listType) {
            return false;
        }
        return this.expandState == expandCollapseItem.expandState;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here, since hashCode is called on each. The list type is
        // weighted by 31 before the state's hash is added.
        return (this.listType.hashCode() * 31) + this.expandState.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.obtain();
        sb.append("ExpandCollapseItem(listType=");
        sb.append(this.listType);
        sb.append(", expandState=");
        sb.append(this.expandState);
        sb.append(')');
        return StringBuilders.build(sb);
    }

    public ExpandCollapseItem(InviteListType listType, ExpandState expandState) {
        this.listType = listType;
        this.expandState = expandState;
    }
}
