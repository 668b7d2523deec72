/*
 * Callback interface that receives a single integer index each time it changes.
 */
package app.ui;

public interface IndexListener {
    void onIndexChanged(int i);
}
