/*
 * Holds the fields shared by comment parameter objects: target post id, text with its extra
 * structs, reply ids and gift data. commentType starts at -1.
 */
package app.ui;

import com.ss.android.ugc.aweme.model.TextExtraStruct;

import java.util.List;

public abstract class BaseCommentParams2 {
    public String awemeId;
    public int commentType = -1;
    public long fakeGiftId;
    public String fakeId;
    public boolean fakeIsFromGiftBag;
    public String giftEffectPath;
    public String giftName;
    public String replyToReplyId;
    public String rootCommentId;
    public String text;
    public List<? extends TextExtraStruct> textExtra;
}
