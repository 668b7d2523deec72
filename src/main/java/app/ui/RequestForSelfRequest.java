/*
 * Song request that tags the given song with the REQUEST_FOR_SELF binding through
 * SongRequestAction.
 */
package app.ui;

public final class RequestForSelfRequest extends SongRequestAction {
    public RequestForSelfRequest(KaraokeSongInfo song) {
        super(ItemBinding.REQUEST_FOR_SELF, song);
    }
}
