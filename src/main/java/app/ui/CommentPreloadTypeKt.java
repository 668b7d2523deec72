/*
 * Returns the comment preload type from an Aweme's comment config, falling back to 0 when the
 * Aweme, its comment config or its preload info is null.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeCommentConfig;
import com.ss.android.ugc.aweme.feed.model.CommentPreloadInfo;

public final class CommentPreloadTypeKt {
    public static final int getCommentPreloadType(Aweme aweme) {
        AwemeCommentConfig commentConfig = aweme == null ? null : aweme.getCommentConfig();
        CommentPreloadInfo preload = commentConfig == null ? null : commentConfig.getPreload();
        return preload == null ? 0 : preload.getType();
    }
}
