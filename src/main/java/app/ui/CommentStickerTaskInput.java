/*
 * Pairs the creative info, which the sticker tasks use to resolve where rendered files go, with
 * the parameters they draw from.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;

public final class CommentStickerTaskInput {
    public final CreativeInfo creativeInfo;
    public final CommentStickerParams params;

    public CommentStickerTaskInput(CreativeInfo creativeInfo2, CommentStickerParams commentStickerParams) {
        this.creativeInfo = creativeInfo2;
        this.params = commentStickerParams;
    }
}
