package app.ui;

/** The data that a page of a sheet's hierarchy opens with. */
public interface HierarchyData {
}
