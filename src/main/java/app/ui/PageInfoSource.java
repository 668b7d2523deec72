/*
 * Interface for any source that can return the current page node.
 */
package app.ui;

public interface PageInfoSource {
    ViewTreeNode getPageInfo();
}
