/*
 * Receives the position of a selected item; ItemClickListener supplies it from a view tag.
 */
package app.ui;

public interface ItemSelectListener {

    void onItemSelected(int position);
}
