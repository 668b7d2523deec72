/*
 * Class initialization reads the double-click emoji setting once. It asks the primary settings
 * provider for the value under a fixed key and falls back to a built-in nine-entry list. The same
 * built-in entries are also exposed as a separate mutable list.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.bulletin.setting.BulletinDoubleClickEmojis;

import java.util.ArrayList;
import java.util.List;

public final class DoubleClickEmojiConfig {
    public static final BulletinDoubleClickEmojis emojiConfig;
    public static final List<String> emojiList;

    static {
        BulletinDoubleClickEmojis defaultEmojis = new BulletinDoubleClickEmojis(ListUtils16.listOf(new String[]{"\u2764\ufe0f",
                "\ud83d\udc99", "\ud83e\udde1", "\ud83d\udc9b", "\ud83d\udc9c", "\ud83d\udc9a", "\ud83e\udd0e",
                "\ud83e\ude77", "\ud83e\ude75"}));
        // The provider gets the built-in default as well, and a null result still falls back to
        // that default, so emojiConfig is never null.
        BulletinDoubleClickEmojis bulletinDoubleClickEmojis = (BulletinDoubleClickEmojis) SettingsManager2.getPrimaryProvider().getValue(BulletinDoubleClickEmojis.class, defaultEmojis, "bulletin_emoji_interaction_double_click_emojis", true);
        if (bulletinDoubleClickEmojis != null) {
            defaultEmojis = bulletinDoubleClickEmojis;
        }
        emojiConfig = defaultEmojis;
        // emojiList is built apart from the setting, so it keeps the built-in entries even when
        // the provider returns a different set.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("\u2764\ufe0f");
        arrayList.add("\ud83d\udc99");
        arrayList.add("\ud83e\udde1");
        arrayList.add("\ud83d\udc9b");
        arrayList.add("\ud83d\udc9c");
        arrayList.add("\ud83d\udc9a");
        arrayList.add("\ud83e\udd0e");
        arrayList.add("\ud83e\ude77");
        arrayList.add("\ud83e\ude75");
        emojiList = arrayList;
    }
}
