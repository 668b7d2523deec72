/*
 * Stores a true flag, keyed by the current uid's hash, in the story_highlights_consume Keva
 * repository.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.keva.Keva;

public final class StoryHighlightConsumeStore {
    public static final StoryHighlightConsumeStore instance = new StoryHighlightConsumeStore();
    public static String consumedUid;

    public static void markConsumed() {
        String uid = UserUtils.get().getUid();
        // Empty ids are ignored, and consumedUid skips a second write for the same user within the
        // process.
        if (!TextUtils.isEmpty(uid) && !TextUtils.equals(consumedUid, uid)) {
            consumedUid = uid;

            Keva.getRepo("story_highlights_consume").storeBoolean(String.valueOf(uid.hashCode()), true);
        }
    }
}
