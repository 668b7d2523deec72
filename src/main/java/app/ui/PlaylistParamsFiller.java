/*
 * Copies playlist identifiers from a FeedParam into request parameters, adding each one only when
 * it is present.
 */
package app.ui;

import android.content.Context;

public final class PlaylistParamsFiller {

    public static final void fill(ParamsBuilder builder, Context context, FeedParam feedParam) {
        if (feedParam == null) {
            // A null feedParam is replaced by the one provided for the context, and the reads
            // below assume that result is non-null.
            feedParam = AwemeContextProvider.provide(context);
        }
        CharSequence sessionId = (CharSequence) feedParam.getExtra().get("playlist_session_id");
        // A missing or empty session id adds nothing, so the builder never receives an empty
        // playlist_session_id.
        if (sessionId != null && sessionId.length() != 0) {
            builder.putString("playlist_session_id", (String) feedParam.getExtra().get("playlist_session_id"));
        }
        String playlistId = feedParam.getPlayListId();
        // The same rule applies to playlist_id; getPlayListId is called again to get the value.
        if (playlistId != null && playlistId.length() != 0) {
            builder.putString("playlist_id", feedParam.getPlayListId());
        }
    }
}
