/*
 * Callback that receives a row's code and label when the row is clicked.
 */
package app.ui;

public interface SelectionListener {
    void onItemSelected(String code, String label);
}
