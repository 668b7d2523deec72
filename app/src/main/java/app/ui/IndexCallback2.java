/*
 * Callback that receives a selected index as an int.
 */
package app.ui;

public interface IndexCallback2 {
    void onIndexSelected(int i);
}
