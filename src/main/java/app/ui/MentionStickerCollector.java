/*
 * Flattens the mentions of every text sticker into one new list of interaction structs, in sticker
 * order and then mention order. Each mention model is first given its sticker's base model, and
 * its struct is then marked with setNoGlobal(true) before being added. Stickers with a null
 * mention list add nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextMentionModel;
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel;

import java.util.ArrayList;
import java.util.List;

public final class MentionStickerCollector {
    public static final List<InteractStickerStruct> collectMentionStickers(List<TextStickerModel> list) {
        List arrayList = new ArrayList();
        Iterable<TextStickerModel> iterable = list;
        for (TextStickerModel stickerModel : iterable) {
            List<TextMentionModel> mentionModels = stickerModel.getMentionList();
            if (mentionModels != null) {
                Iterable<TextMentionModel> iterable2 = mentionModels;
                for (TextMentionModel textMentionModelImpl : iterable2) {
                    textMentionModelImpl.setBaseSticker(stickerModel.getBaseStickerModel());
                    InteractStickerStruct mentionStruct = textMentionModelImpl.getInteractStickerStruct();
                    mentionStruct.setNoGlobal(true);
                    arrayList.add(mentionStruct);
                }
            }
        }
        return arrayList;
    }
}
