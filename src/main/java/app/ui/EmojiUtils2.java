/*
 * Picks emoji values from the query list held by the disclaimer defaults' live data, and removes
 * emoji matches from text. Picking skips any emoji that is in the caller's list or already picked.
 * Stripping removes each match and returns the result of a final transform.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.search.model.TakoFullScreenDisclaimerTextModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import kotlin.text.a0;
import kotlin.text.u;

public final class EmojiUtils2 {
    public static final int START_INDEX = 0;

    // Picks an emoji from the configured queries that is not in the given list.
    public static List pickEmojis(List list) {
        List<Map<String, String>> models = ((TakoFullScreenDisclaimerTextModel) TakoFullScreenDisclaimerDefaults.disclaimerModelLiveData.getValue()).queryList;
        ArrayList picked = new ArrayList();
        if (models != null && !models.isEmpty() && models.size() >= 1) {
            int i = 0;
            int attempts = 0;
            // The loop ends after one pick or after one try per entry. For example, with entries
            // whose emojis are A, B and C and a list of [A], attempt 1 skips A and attempt 2 picks
            // B.
            while (picked.size() < 1 && attempts < models.size()) {
                if (i >= models.size()) {
                    i = 0;
                }
                // An entry without an "emoji" key yields null, which can itself be picked.
                Object it = ListProtector.get(models, i).get("emoji");
                if (!list.contains(it) && !picked.contains(it)) {
                    picked.add(it);
                }
                i++;
                attempts++;
            }
        }
        return picked;
    }

    public static String stripEmojis(String str) {
        // The matcher reads the original string, so reassigning str below doesn't change which
        // matches are found.
        Matcher matcher = TakoEmojiPattern.emojiPattern.matcher(str);
        while (matcher.find()) {
            str = u.LJJI(str, matcher.group(), "", false);
        }
        return a0.LJJZZI(str).toString();
    }
}
