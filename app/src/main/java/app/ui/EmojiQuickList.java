/*
 * Supplies the quick-reaction emoji list from a remote setting, falling back to the built-in
 * eight-emoji array when the setting gives nothing usable.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class EmojiQuickList {
    public static final String[] DEFAULT_EMOJIS = {"🥰", "😂", "🥺", "😁", "👍", "👏", "🙏", "🎉"};
    public static final String[] defaultEmojis = DEFAULT_EMOJIS;

    public static final List<String> getQuickEmojis() {
        String[] strArr;
        Object value = SettingsManager.getInstance().getValue("messaging_quick_emoji_list", String[].class, defaultEmojis);
        // A value that is not a String array, is null or is empty all fall back to the default
        // array.
        if (!(value instanceof String[]) || (strArr = (String[]) value) == null || strArr.length == 0) {
            strArr = DEFAULT_EMOJIS;
        }
        return ArraysKt.asList(strArr);
    }
}
