/*
 * A callback told, through a boolean, whether an add or a remove request succeeded.
 */
package app.ui;

public interface MixOperationCallback {
    void onAddResult(boolean z);

    void onRemoveResult(boolean z);
}
