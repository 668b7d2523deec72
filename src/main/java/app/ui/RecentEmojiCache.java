/*
 * Builds and caches the recent-emoji list: on first use it collects preview emojis from system
 * emoji models into validEmojis, filters the default list against that set while always keeping
 * pinned entries, and stores the result in recentEmojis so later calls return it unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.emoji.common.sysemoji.ImSysEmojiModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class RecentEmojiCache {
    public static final List<String> defaultEmojis = ListUtils16.asList(new String[]{"🥰", "👍", "😂", "😎", "🥺", "🙏", "😁", "😳", "😏", "😅", "😌", "😬", "😊"});
    public static final List<String> pinnedEmojis = Collections.singletonList("\u2764\ufe0f");
    public static List<String> recentEmojis;
    public static Set<String> validEmojis;

    public static List getRecentEmojis() {
        List list = recentEmojis;
        if (list == null) {
            list = defaultEmojis;
            filter:
            {
                // The valid set is filled only once; if it already exists, filtering reuses it
                // without reloading models.
                if (validEmojis == null) {
                    validEmojis = new LinkedHashSet<>();
                    // Initialization runs before the emoji models are fetched.
                    EmojiSourceInit.init();
                    List emojiModels = EmojiStickerCache.getEmojiModels(1);
                    // Without system emoji data the default list is kept unfiltered
                    if (emojiModels == null || emojiModels.isEmpty()) {
                        break filter;
                    }
                    for (ImSysEmojiModel model : (List<ImSysEmojiModel>) emojiModels) {
                        String previewEmoji = model.getPreviewEmoji();
                        if (previewEmoji != null) {
                            Set<String> set = validEmojis;
                            if (set != null) {
                                set.add(previewEmoji);
                            }
                        }
                    }
                }
                ArrayList arrayList = new ArrayList();
                for (Object obj : list) {
                    // Pinned entries bypass the validity check, so they are kept even when absent
                    // from system emoji data.
                    if (!pinnedEmojis.contains(obj)) {
                        Set<String> set2 = validEmojis;
                        if (set2 != null && set2.contains(obj)) {
                            arrayList.add(obj);
                        }
                    } else {
                        arrayList.add(obj);
                    }
                    // The list stops at 9 entries: with all 13 defaults valid, the first 9 are
                    // kept; with only 5 valid, those 5 are kept in default order.
                    if (arrayList.size() == 9) {
                        break;
                    }
                }
                list = arrayList;
            }
            recentEmojis = list;
        }
        return list;
    }
}
