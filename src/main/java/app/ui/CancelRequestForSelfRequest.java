/*
 * Song request that tags the song with the CANCEL_REQUEST_FOR_SELF binding via SongRequestAction.
 */
package app.ui;

public final class CancelRequestForSelfRequest extends SongRequestAction {
    public CancelRequestForSelfRequest(KaraokeSongInfo song) {
        super(ItemBinding.CANCEL_REQUEST_FOR_SELF, song);
    }
}
