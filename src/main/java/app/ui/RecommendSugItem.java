/*
 * Picks one recommended-word suggestion out of a ServerSug by position. The index selects text,
 * emoji and id from the wrapped sug's lists, and also the matching entry of a JSON list stored in
 * passExtra.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.Map;

/**
 * Sug item for recommend_word sugs.
 */
public class RecommendSugItem extends SugItemBase {
    public final String emoji;
    public final int index;
    public final Map<String, String> mobInfo;
    public final String sugId;
    public final String sugText;

    public String getSugText() {
        return this.sugText;
    }

    public RecommendSugItem(ServerSug serverSug, int index) {
        super(serverSug);
        this.index = index;
        this.sugText = (String) CollectionAccessUtils.getListItemOrNull(index, this.sug.sugList);
        this.emoji = (String) CollectionAccessUtils.getListItemOrNull(index, this.sug.emojiList);
        this.sugId = (String) CollectionAccessUtils.getListItemOrNull(index, this.sug.sugIdList);
        Map mobInfo = null;
        List mobInfoList = null;
        try {
            // Any throwable here, such as one from a missing passExtra map or malformed JSON, is
            // swallowed and leaves mobInfoList null.
            String mobInfoJson = this.sug.passExtra.get("recommend_word_mob_info");
            if (mobInfoJson != null) {
                mobInfoList = (List) GsonHelper.fromJsonString(mobInfoJson, List.class);
            }
        } catch (Throwable th) {
            // Malformed mob info leaves it unset
        }
        if (mobInfoList != null) {
            // With index 2, the third element of the parsed list becomes mobInfo.
            mobInfo = (Map) ListProtector.get(mobInfoList, this.index);
        }
        this.mobInfo = mobInfo;
    }
}
