/*
 * Callback interface that receives a new count as an int.
 */
package app.ui;

public interface CountListener {
    void onCountChanged(int count);
}
