/*
 * Picks one interactive sticker from an Aweme and wraps it as a StickerInfo, preferring add-yours
 * stickers over question stickers. The first pass takes the first struct in the list that has an
 * AddYoursStickerStruct. If that struct has a topic id, it returns an AddYoursStickerInfo built
 * from that id. Otherwise a second pass over the same list takes the first struct with a QaStruct
 * and returns a QaStickerInfo built from its question id. For example, with the list [question
 * sticker, add-yours sticker with topic 7], the result is the add-yours info with id 7, even
 * though the question sticker comes first.
 */
package app.ui;

import com.ss.android.ugc.aweme.addyours.model.AddYoursStickerStruct;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.QaStruct;

import java.util.Iterator;
import java.util.List;

public final class AddYoursStickerUtil {
    public static final StickerInfo findStickerInfo(Aweme aweme) {
        // With no sticker list there is nothing to scan, so the result is null.
        if (aweme.getInteractStickerStructs() == null) {
            return null;
        }
        List<InteractStickerStruct> interactStickerStructs = aweme.getInteractStickerStructs();
        if (interactStickerStructs != null) {
            Object found = null;
            Iterator<InteractStickerStruct> it = interactStickerStructs.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    // Only the first add-yours struct is considered; a later one is never checked,
                    // even if this one has no topic id.
                    if (((InteractStickerStruct) next).getAddYoursStickerStruct() != null) {
                        found = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            InteractStickerStruct interactStickerStruct = (InteractStickerStruct) found;
            if (interactStickerStruct != null) {
                AddYoursStickerStruct addYoursStickerStruct = interactStickerStruct.getAddYoursStickerStruct();
                if (addYoursStickerStruct != null) {
                    Long topicId = addYoursStickerStruct.getTopicId();
                    // A null topic id does not end the search; control falls through to the
                    // question-sticker pass.
                    if (topicId != null) {
                        long topicIdValue = topicId;
                        return new AddYoursStickerInfo(topicIdValue, addYoursStickerStruct, addYoursStickerStruct.getText());
                    }
                }
            }
        }
        List<InteractStickerStruct> qaStickerStructs = aweme.getInteractStickerStructs();
        if (qaStickerStructs != null) {
            Object found = null;
            Iterator<InteractStickerStruct> it = qaStickerStructs.iterator();
            while (true) {
                if (it.hasNext()) {
                    Object next = it.next();
                    // The scan starts again from the head of the list and ignores any add-yours
                    // struct it passes.
                    if (((InteractStickerStruct) next).getQaStruct() != null) {
                        found = next;
                        break;
                    }
                } else {
                    break;
                }
            }
            InteractStickerStruct interactStickerStruct = (InteractStickerStruct) found;
            if (interactStickerStruct != null) {
                QaStruct qaStruct = interactStickerStruct.getQaStruct();
                if (qaStruct != null) {
                    long questionId = qaStruct.getQuestionId();
                    // The question id is read as a primitive long, so no null check is made here,
                    // unlike the topic id above.
                    return new QaStickerInfo(questionId, qaStruct, qaStruct.getQuestionContent());
                }
            }
            // Reached when no struct in the list carries a QaStruct.
            return null;
        }
        return null;
    }
}
