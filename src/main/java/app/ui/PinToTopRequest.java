/*
 * Song request that tags the given song with the PINTOP binding through SongRequestAction.
 */
package app.ui;

public final class PinToTopRequest extends SongRequestAction {
    public PinToTopRequest(KaraokeSongInfo song) {
        super(ItemBinding.PINTOP, song);
    }
}
