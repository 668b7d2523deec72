/*
 * Declares callbacks for the edit lifecycle. Delete, generate and update receive a state-source
 * request; edit receives a state listener.
 */
package app.ui;

public interface AILiveEditCallbacks extends ComponentMarker {
    void onCancelled();

    void onDelete(AILiveStateSourceRequest request);

    void onEdit(AILiveStateListener request);

    void onGenerated(AILiveStateSourceRequest request);

    void onRestore();

    void onShown();

    void onSwitch();

    void onUpdate(AILiveStateSourceRequest request);
}
