/*
 * Callback interface that passes a single boolean visibility flag to its implementers.
 */
package app.ui;

public interface DraftBoxVisibilityListener {

    public abstract void onVisibilityChanged(boolean visible);
}
