/*
 * Reacts to a playlist removal from the title panel's bottom bar. On success it clears
 * playlist_info on the commented aweme and posts a PlaylistEvent with that aweme, a null tag and a
 * false flag. A failure report is ignored.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentContextSource;
import com.ss.android.ugc.aweme.comment.model.CommentContextSourceKt;
import com.ss.android.ugc.aweme.commentv2.title.TitlePanelInteractionInputBottomBarAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class PlaylistClearCallback implements MixOperationCallback {
    public final TitlePanelInteractionInputBottomBarAssem assembly;

    public PlaylistClearCallback(TitlePanelInteractionInputBottomBarAssem assem) {
        this.assembly = assem;
    }

    @Override
    public final void onRemoveResult(boolean success) {
        // A false result does nothing: no clearing and no event.
        if (success) {
            TitlePanelInteractionInputBottomBarAssem assem = this.assembly;
            CommentContextSource commentSource = assem.getCommentSource();
            if (commentSource != null) {
                Aweme aweme = CommentContextSourceKt.aweme(commentSource);
                if (aweme != null) {
                    aweme.playlist_info = null;
                }
            }
            // The source is read again for the event, so a null source still posts an event, with
            // a null aweme.
            CommentContextSource latestSource = assem.getCommentSource();
            EventBus3.post(new PlaylistEvent(
                    latestSource != null ? CommentContextSourceKt.aweme(latestSource) : null,
                    null,
                    false));
        }
    }

    @Override
    public final void onRemoveFailed(boolean success) {
    }
}
