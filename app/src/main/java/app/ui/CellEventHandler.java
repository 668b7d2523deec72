/*
 * Callback that receives a single boolean outcome of an operation.
 */
package app.ui;

public interface CellEventHandler {
    void onResult(boolean success);
}
