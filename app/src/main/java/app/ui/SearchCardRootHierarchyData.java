/*
 * Value object tagged with MarkerInterfaceA that carries one flag for whether the scene is a
 * visual search scene; equals, hashCode and toString depend on that flag alone.
 */
package app.ui;

public final class SearchCardRootHierarchyData implements MarkerInterfaceA {
    public final boolean isVisualSearchScene;

    /**
     * The flag defaults to false.
     */
    public SearchCardRootHierarchyData() {
        this(false);
    }

    public SearchCardRootHierarchyData(boolean isVisualSearchScene) {
        this.isVisualSearchScene = isVisualSearchScene;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchCardRootHierarchyData)) {
            return false;
        }
        SearchCardRootHierarchyData other = (SearchCardRootHierarchyData) obj;
        return isVisualSearchScene == other.isVisualSearchScene;
    }

    @Override
    public final int hashCode() {
        // ViewUtils5.hashBoolean derives the hash from the same flag equals compares, so equal
        // objects always get equal hashes.
        return ViewUtils5.hashBoolean(isVisualSearchScene);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("SearchCardRootHierarchyData(isVisualSearchScene=").append(isVisualSearchScene).append(')'));
    }
}
