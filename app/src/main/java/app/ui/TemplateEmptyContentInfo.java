/*
 * Value item whose type is fixed at 0, so every instance carries the same type. Equality, hashing
 * and the PlaybookComparable item check all compare that type.
 */
package app.ui;

public final class TemplateEmptyContentInfo implements PlaybookComparable<Object> {
    public final int type = 0;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TemplateEmptyContentInfo)) {
            return false;
        }
        TemplateEmptyContentInfo templateEmptyContentInfo = (TemplateEmptyContentInfo) other;
        return this.type == templateEmptyContentInfo.type;
    }

    @Override
    public final int hashCode() {
        return this.type;
    }

    @Override
    public final String toString() {
        return StringUtils.build(StringUtils.newBuilder().append("TemplateEmptyContentInfo(type=")
                .append(this.type).append(')'));
    }

    @Override
    public final boolean isSameItem(Object otherItem) {
        if (otherItem instanceof TemplateEmptyContentInfo) {
            return ((TemplateEmptyContentInfo) otherItem).type == this.type;
        }
        return false;
    }

    @Override
    public final boolean isSameContent(Object newItem) {
        return newItem instanceof TemplateEmptyContentInfo;
    }
}
