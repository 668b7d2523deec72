/*
 * Callbacks for drag lifecycle, item movement, item selection and whether dragging is allowed.
 */
package app.ui;

public interface ActionListener9 {
    boolean canDrag();

    void onItemMoved(DraweeImageView draweeImageView, int position);

    void onItemSelected(int position);

    void onStart();

    void onStop();
}
