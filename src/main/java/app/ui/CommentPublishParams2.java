/*
 * Adds the publish-only fields to the shared comment parameters. fakeId is filled in by
 * CommentPublishTask.buildFakeComment, and the builder always leaves parentCommentType at 1 and
 * sourceText empty while putting its own sourceText into userDisplayName.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentImageModel;
import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct;

import java.util.List;

public final class CommentPublishParams2 extends BaseCommentParams2 {
    public String authorUid;
    public List<CommentImageModel> imageModels;
    public boolean isChecked;
    public boolean isCommentPostChecked;
    public boolean isFromKeyboard;
    public String userDisplayName = "";
    public int parentCommentType = 1;
    public int sourceIndex = -1;
    public int fakeByGuideReply;
    public int structType;
    public String extra;
    public String sourceText = "";
    public boolean storyEmojiComment = false;
    public CommentStickerStruct stickerStruct = null;
    public int publishScenario = 0;
}
