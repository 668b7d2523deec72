/*
 * Mirrors the shared comment fields as a builder base. The self type B lets subclasses type their
 * builder, and CommentPublishParamsBuilder.build maps giftEffectId and hasGift onto fakeGiftId and
 * fakeIsFromGiftBag.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;

public abstract class BaseCommentParamsBuilder<T extends BaseCommentParams2, B extends BaseCommentParamsBuilder<T, B>> {
    public String awemeId;
    public int commentType = -1;
    public long giftEffectId;
    public String giftEffectPath;
    public String giftName;
    public boolean hasGift;
    public String replyToReplyId;
    public String rootCommentId;
    public String text;
    public List<? extends TextExtraStruct> textExtra;
}
