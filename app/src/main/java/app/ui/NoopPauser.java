/*
 * A Pausable whose pause does nothing, for callers that require a pauser.
 */
package app.ui;

public final class NoopPauser implements Pausable {
    @Override // X.Pausable
    public final void pause() {
    }
}
