/*
 * Builds the two caption strings for a comment forward. The first is '@' followed by the c75
 * string formatted with the forwarded author's name. The second is the c74 string, a space, and
 * then that first string. Both are returned as a Pair in that order.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia;
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel;
import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Pair;

public final class CommentForwardTextBuilder {
    public static Pair buildCommentTexts(Context context, VideoPublishEditModel videoPublishEditModel) {
        String str;
        ForwardMedia forwardMedia;
        ForwardAuthor author;
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append('@');
        Object[] strArr = new Object[1];
        CommentStickerParams commentForwardModel = videoPublishEditModel.creativeModel.commentForwardModel;
        // A missing forward model, media or author anywhere in the chain gives an empty name, so
        // the format string still gets its single argument and no null reaches it.
        if (commentForwardModel == null || (forwardMedia = commentForwardModel.media) == null || (author = forwardMedia.getAuthor()) == null) {
            str = "";
        } else {
            AuthorNameFormatter.INSTANCE.getClass();
            str = AuthorNameFormatter.formatName(author);
        }
        strArr[0] = str;
        String buildString = StringBuilderUtils.buildString(newBuilder.append(context.getString(R.string.c75, strArr)));
        StringBuilder newBuilder2 = StringBuilderUtils.newBuilder();
        newBuilder2.append(context.getString(R.string.c74));
        newBuilder2.append(' ');
        newBuilder2.append(buildString);
        String buildString2 = StringBuilderUtils.buildString(newBuilder2);
        return new Pair(buildString, buildString2);
    }
}
