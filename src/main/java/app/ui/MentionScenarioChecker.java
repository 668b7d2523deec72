/*
 * Answers whether a video's interact stickers hold a mention for a given scenario with a non-empty
 * user id, walking the sticker list in order and stopping at the first match.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.sticker.data.MentionStruct;

import java.util.List;

/**
 * 提及场景检查器
 *
 * 职责：
 * 1. 检查视频是否包含指定类型的提及数据
 * 2. 根据提及场景和 UID 进行精确查找
 */
public final class MentionScenarioChecker {

    /**
     * A null aweme, a null or empty sticker list, or no matching sticker all give false.
     */
    public static final boolean hasMentionForScenario(Aweme aweme, MentionScenario mentionScenario) {
        if (aweme == null) {
            return false;
        }

        List<InteractStickerStruct> interactStickerStructs = aweme.getInteractStickerStructs();
        if (interactStickerStructs == null || interactStickerStructs.isEmpty()) {
            return false;
        }

        for (InteractStickerStruct interactStickerStruct : interactStickerStructs) {
            MentionStruct mentionStruct = interactStickerStruct.getMentionInfo();
            // Scenarios are compared by int value. A match with a null or empty user id is skipped
            // and the search goes on, so a list with a match holding "" and then one holding "42"
            // returns true on the second.
            if (mentionStruct != null
                    && mentionStruct.getScenario() == mentionScenario.getValue()) {
                MentionStruct mentionStruct2 = interactStickerStruct.getMentionInfo();
                if (mentionStruct2 != null) {
                    String userId = mentionStruct2.getUserId();
                    if (userId != null && userId.length() != 0) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
