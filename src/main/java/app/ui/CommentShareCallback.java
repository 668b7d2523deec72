/*
 * Share callback that reports a share through EventReporter41 when a channel is chosen. It uses
 * the video, comment, event type, sort source and source type it was built with. Every other
 * callback keeps the inherited empty behaviour.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

public final class CommentShareCallback extends ShareCallbackNoOp {
    public final Aweme aweme;
    public final Comment comment;
    public final String eventType;
    public final String iconType;
    public final CommentSortType source;
    public final int sourceType;

    public CommentShareCallback(Aweme aweme, Comment comment, String eventType, CommentSortType source, int i) {
        this.aweme = aweme;
        this.comment = comment;
        this.eventType = eventType;
        // Fixed to "icon" for every instance instead of being taken from the caller.
        this.iconType = "icon";
        this.source = source;
        this.sourceType = i;
    }

    @Override // X.ShareCallbackNoOp
    public final void onChannelSelected(PanelItem panelItem, boolean z, BaseSharePackage baseSharePackage, Context context) {
        // The panel item, flag and package come from the call, and the rest come from fields. The
        // literal 0 is passed between source and sourceType on every report.
        EventReporter41.reportShare(this.aweme, this.comment, panelItem, z, baseSharePackage, this.eventType, this.iconType, this.source, 0, this.sourceType);
    }
}
