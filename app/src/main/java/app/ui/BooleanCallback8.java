/*
 * Callback contract that receives a single boolean result through onResult.
 */
package app.ui;

public interface BooleanCallback8 {
    void onResult(boolean flag);
}
