/*
 * Declares a single callback that receives a new integer index.
 */
package app.ui;

public interface IndexChangeListener {
    void onIndexChanged(int i);
}
