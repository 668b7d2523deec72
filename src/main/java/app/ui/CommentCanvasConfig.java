/*
 * Canvas sticker configuration for the comment entry. It adds the comment video model to the share
 * info, mention and style flag handled by CanvasStickerConfig.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentVideoModel;
import com.ss.android.ugc.aweme.sticker.data.MentionStruct;
import com.ss.android.ugc.aweme.sticker.data.VideoShareInfoStruct;

/**
 * 评论入口，画布配置
 */
public final class CommentCanvasConfig extends CanvasStickerConfig {

    /**
     * Excluded from JSON like the parent's style flag; the model is only stored here and handed
     * out by getCommentInfo.
     */
    @ExcludeFromJson
    public final CommentVideoModel commentInfo;

    public CommentCanvasConfig(CommentVideoModel commentInfo, VideoShareInfoStruct shareInfo, MentionStruct mentionStruct, boolean useCanvasNewStyle) {
        super(shareInfo, mentionStruct, useCanvasNewStyle);
        this.commentInfo = commentInfo;
    }

    public final CommentVideoModel getCommentInfo() {
        return this.commentInfo;
    }

}
