/*
 * Callback interface taking an int selection and a boolean flag.
 */
package app.ui;

public interface SelectionListener9 {
    void onSelectionChanged(int selection, boolean data);
}
