/*
 * Song request that tags the given song with the REMOVE_FROM_QUEUE binding through
 * SongRequestAction.
 */
package app.ui;

public final class RemoveFromQueueRequest extends SongRequestAction {
    public RemoveFromQueueRequest(KaraokeSongInfo song) {
        super(ItemBinding.REMOVE_FROM_QUEUE, song);
    }
}
