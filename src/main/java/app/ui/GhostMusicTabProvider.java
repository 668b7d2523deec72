/*
 * Exposes a single GhostMusicTabApi as its operator; release has nothing to free.
 */
package app.ui;

public final class GhostMusicTabProvider implements OperatorHolder4 {
    public final GhostMusicTabApi api = new GhostMusicTabApi();

    @Override
    public final Operator2 getOperator() {
        return this.api;
    }

    @Override
    public final void release() {
    }
}
