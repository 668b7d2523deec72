/*
 * Callback that receives an integer result when an operation finishes.
 */
package app.ui;

public interface DoneListener {
    void onDone(int result);
}
