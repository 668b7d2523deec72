/*
 * Collects comment publish settings in public fields and copies them into a new
 * CommentPublishParams2 on build. Each build returns a fresh object, but lists and structs are
 * passed by reference, so later changes to imageModels or textExtra show in every object built
 * from them.
 */
package app.ui;

import com.ss.android.ugc.aweme.comment.model.CommentImageModel;
import com.ss.android.ugc.aweme.comment.model.CommentStickerStruct;

import java.util.List;

public final class CommentPublishParamsBuilder extends BaseCommentParamsBuilder<CommentPublishParams2, CommentPublishParamsBuilder> {
    public String authorUid;
    public List<CommentImageModel> imageModels;
    /**
     * build copies this value into the result's userDisplayName, which buildFakeComment formats
     * into the current user's display name.
     */
    public String sourceText = "";
    public boolean isCommentPostChecked;
    public int fakeByGuideReply;
    public boolean isFromKeyboard;
    public boolean isChecked;
    public String extra;
    public int sourceIndex = -1;
    public int structType;
    public boolean storyEmojiComment = false;
    public CommentStickerStruct stickerStruct = null;
    public int publishScenario = 0;
    /**
     * Set to 1 in the constructor and never changed, so every built object gets parentCommentType
     * 1.
     */
    public final int parentCommentType;
    /**
     * Always empty; build copies it into the result's sourceText.
     */
    public final String defaultSourceText;

    public CommentPublishParamsBuilder() {
        parentCommentType = 1;
        defaultSourceText = "";
    }

    /**
     * fakeId is not set here; it stays null until buildFakeComment writes it.
     */
    public final CommentPublishParams2 build() {
        CommentPublishParams2 commentPublishParams2 = new CommentPublishParams2();
        commentPublishParams2.awemeId = this.awemeId;
        commentPublishParams2.authorUid = this.authorUid;
        commentPublishParams2.text = this.text;
        commentPublishParams2.imageModels = this.imageModels;
        commentPublishParams2.stickerStruct = this.stickerStruct;
        commentPublishParams2.rootCommentId = this.rootCommentId;
        commentPublishParams2.textExtra = this.textExtra;
        commentPublishParams2.replyToReplyId = this.replyToReplyId;
        commentPublishParams2.commentType = this.commentType;
        commentPublishParams2.structType = this.structType;
        commentPublishParams2.sourceIndex = this.sourceIndex;
        // giftEffectId and hasGift become fakeGiftId and fakeIsFromGiftBag; buildFakeComment
        // attaches the gift only when fakeGiftId is nonzero and giftName is non-empty.
        commentPublishParams2.fakeGiftId = this.giftEffectId;
        commentPublishParams2.giftName = this.giftName;
        commentPublishParams2.fakeIsFromGiftBag = this.hasGift;
        commentPublishParams2.giftEffectPath = this.giftEffectPath;
        commentPublishParams2.storyEmojiComment = this.storyEmojiComment;
        commentPublishParams2.publishScenario = this.publishScenario;
        commentPublishParams2.parentCommentType = this.parentCommentType;
        commentPublishParams2.userDisplayName = this.sourceText;
        commentPublishParams2.isCommentPostChecked = this.isCommentPostChecked;
        commentPublishParams2.sourceText = this.defaultSourceText;
        commentPublishParams2.fakeByGuideReply = this.fakeByGuideReply;
        commentPublishParams2.isFromKeyboard = this.isFromKeyboard;
        commentPublishParams2.isChecked = this.isChecked;
        commentPublishParams2.extra = this.extra;
        return commentPublishParams2;
    }
}
