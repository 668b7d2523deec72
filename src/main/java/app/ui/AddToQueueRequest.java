/*
 * Song request that tags the given song with the ADD_TO_QUEUE binding through SongRequestAction.
 */
package app.ui;

public final class AddToQueueRequest extends SongRequestAction {
    public AddToQueueRequest(KaraokeSongInfo song) {
        super(ItemBinding.ADD_TO_QUEUE, song);
    }
}
