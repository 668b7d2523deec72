/*
 * Mutable holder passed to sync tasks, carrying NLE sync nodes and a node update, all starting as
 * null.
 */
package app.ui;

public final class AudioEditState {
    public SyncNLENode effectData = null;
    public SyncNLENode materialHolder = null;
    public SyncNodeUpdate nodeUpdate = null;
    public SyncNLENode patternItemHolder = null;

    public AudioEditState(int flags) {
    }
}
