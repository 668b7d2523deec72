/*
 * Declares one no-argument clear() hook, which ChatCommonHierarchyData implements.
 */
package app.ui;

public interface ChatHierarchyClearable {
    void clear();
}
