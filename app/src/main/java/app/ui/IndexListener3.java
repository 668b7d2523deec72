/*
 * Callback with a single method taking the selected integer index.
 */
package app.ui;

public interface IndexListener3 {

    void onIndexSelected(int index);
}
