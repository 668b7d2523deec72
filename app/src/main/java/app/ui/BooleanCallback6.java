/*
 * Callback interface that hands one boolean result to its implementer.
 */
package app.ui;

public interface BooleanCallback6 {
    void onResult(boolean result);
}
