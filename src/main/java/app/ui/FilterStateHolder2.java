/*
 * Holds a final reference to one EditFilterScene2 given at construction.
 */
package app.ui;

public final class FilterStateHolder2 {
    public final EditFilterScene2 scene;

    public FilterStateHolder2(EditFilterScene2 editFilterScene2) {
        this.scene = editFilterScene2;
    }
}
