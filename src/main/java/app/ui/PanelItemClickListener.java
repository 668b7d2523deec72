/*
 * Callback receiving an int and the LayoutInfo4 of a clicked panel item.
 */
package app.ui;

public interface PanelItemClickListener {
    void onItemClick(int i, LayoutInfo4 layoutInfo4);
}
