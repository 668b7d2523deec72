/*
 * Holds one HierarchyScaleType in a final field that is set once, at construction.
 */
package app.ui;

public final class HierarchyScaleTypeHolder {
    public final HierarchyScaleType value;

    public HierarchyScaleTypeHolder(HierarchyScaleType value) {
        this.value = value;
    }
}
