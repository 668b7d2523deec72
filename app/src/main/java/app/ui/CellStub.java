/*
 * Marks a cell type that is ImageListAware and reports whether it is enabled.
 */
package app.ui;

public interface CellStub extends ImageListAware {
    boolean isEnabled();
}
