/*
 * Declares a component contract with a single action that pushes a stored branch UUID back to the
 * editor.
 */
package app.ui;

public interface BranchUuidUpdater extends ComponentMarker {
    void updateBranchUuid();
}
