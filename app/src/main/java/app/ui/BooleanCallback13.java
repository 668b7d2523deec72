/*
 * Callback interface that delivers a single boolean result to its implementer.
 */
package app.ui;

public interface BooleanCallback13 {
    void onResult(boolean result);
}
