/*
 * Checks edit and reference ask infos for required fields, and converts the API edit and reference
 * models into these ask types.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoEditAskInfo;
import com.ss.android.ugc.aweme.tako.botpage.bottombox.TakoReferenceAskInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoEditInfo;
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoReferenceInfo;

public final class AskInfoConverter {
    public static final boolean isEditAskValid(TakoEditAskInfo info) {
        // Requires answerMsgId and queryMsgId to pass StringParser.isNotEmpty and editMessage to
        // be non-null. A null info is checked as though every field were null.
        if (StringParser.isNotEmpty(info == null ? null : info.answerMsgId) && StringParser.isNotEmpty(info == null ? null : info.queryMsgId)) {
            if ((info == null ? null : info.editMessage) != null) {
                return true;
            }
        }
        return false;
    }

    public static final boolean isReferenceAskValid(TakoReferenceAskInfo info) {
        if (info != null) {
            String text = info.text;
            // Needs non-null, non-empty text and a messageId accepted by StringParser.isNotEmpty.
            // A null info returns false at once.
            if (text != null && text.length() > 0 && StringParser.isNotEmpty(info.messageId)) {
                return true;
            }
        }
        return false;
    }

    public static final TakoEditAskInfo toEditAskInfo(TakoEditInfo takoEditInfo) {
        // Copies only the two message ids and passes null as the third argument. Unlike
        // toReferenceAskInfo there is no null guard, so a null input throws NullPointerException.
        return new TakoEditAskInfo(takoEditInfo.queryMsgId, takoEditInfo.answerMsgId, null);
    }

    public static final TakoReferenceAskInfo toReferenceAskInfo(TakoReferenceInfo takoReferenceInfo) {
        if (takoReferenceInfo == null) {
            return null;
        }
        return new TakoReferenceAskInfo(takoReferenceInfo.content, takoReferenceInfo.msgId);
    }
}
