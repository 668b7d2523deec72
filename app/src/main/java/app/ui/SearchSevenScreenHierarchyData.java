/*
 * Value object tagged with MarkerInterfaceA that carries one flag for whether it came from a
 * comment; equals, hashCode and toString depend on that flag alone.
 */
package app.ui;

public final class SearchSevenScreenHierarchyData implements MarkerInterfaceA {
    public final boolean isFromComment;

    public SearchSevenScreenHierarchyData(boolean isFromComment) {
        this.isFromComment = isFromComment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchSevenScreenHierarchyData)) {
            return false;
        }
        SearchSevenScreenHierarchyData other = (SearchSevenScreenHierarchyData) obj;
        return isFromComment == other.isFromComment;
    }

    @Override
    public final int hashCode() {
        // ViewUtils5.hashBoolean derives the hash from the same flag equals compares, so equal
        // objects always get equal hashes.
        return ViewUtils5.hashBoolean(isFromComment);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SearchSevenScreenHierarchyData(isFromComment=").append(isFromComment).append(')'));
    }
}
