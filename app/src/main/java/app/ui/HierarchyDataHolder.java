/*
 * Wraps one HierarchyData so it can be stored and found as a HierarchyDataHolder source.
 */
package app.ui;

public final class HierarchyDataHolder implements ExtraParamMarker {

    public final HierarchyData hierarchyData;

    public HierarchyDataHolder(HierarchyData hierarchyData) {
        this.hierarchyData = hierarchyData;
    }
}
