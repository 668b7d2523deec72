package app.ui;

import android.text.TextUtils;

import com.bytedance.keva.Keva;

public final class StoryHighlightConsumeStore {
    public static final StoryHighlightConsumeStore instance = new StoryHighlightConsumeStore();
    public static String consumedUid;

    /**
     * Writes only when the uid is non-empty and differs from the last uid written in this process.
     */
    public static void markConsumed() {
        String str = UserUtils.get().getUid();
        if (!TextUtils.isEmpty(str) && !TextUtils.equals(consumedUid, str)) {
            consumedUid = str;

            // The key is the decimal text of the uid's hashCode, not the uid itself.
            Keva.getRepo("story_highlights_consume").storeBoolean(String.valueOf(str.hashCode()), true);
        }
    }
}
