/*
 * Callback interface that receives a single boolean result through onResult.
 */
package app.ui;

public interface BooleanCallback12 {
    void onResult(boolean result);
}
