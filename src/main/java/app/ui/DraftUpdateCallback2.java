/*
 * Result callback for a draft update: onSuccess carries nothing, and onFailure carries the error.
 */
package app.ui;

public interface DraftUpdateCallback2 {
    void onFailure(DraftUpdateError draftUpdateError);

    void onSuccess();
}
