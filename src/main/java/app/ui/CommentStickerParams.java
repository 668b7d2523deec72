/*
 * Holds the Android context, the forwarded media and the comment-forward config that the
 * comment-sticker tasks read from. All three fields carry ExcludeFromJson and are set once in the
 * constructor.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;

public final class CommentStickerParams {
    @ExcludeFromJson
    public final Context context;
    @ExcludeFromJson
    public final CommentForwardConfig2 config;
    @ExcludeFromJson
    public final ForwardMedia media;

    public CommentStickerParams(Context context2, ForwardMedia forwardMedia, CommentForwardConfig2 commentForwardConfig) {
        this.context = context2;
        this.media = forwardMedia;
        this.config = commentForwardConfig;
    }
}
