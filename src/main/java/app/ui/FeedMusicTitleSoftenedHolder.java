/*
 * Decides whether a music title is softened: the option must be non-zero, the title must not be
 * null, and the title must appear in the hot-key list.
 */
package app.ui;

import java.util.List;

    public final class FeedMusicTitleSoftenedHolder {
        public static final DeferredValue2 feedMusicTitleSoftenedOption;

        static {
            feedMusicTitleSoftenedOption = LazyFactory2.lazy(new FeedMusicTitleSoftenedOptionFlag());
        }

        public static final boolean shouldSoftenMusicTitle(String title) {
            if (((Number) feedMusicTitleSoftenedOption.getValue()).intValue() == 0) {
                return false;
            } else if (title == null) {
                List<String> hotKeys = MusicTitleSoftenedKeys.hotKeys;
                return false;
            } else {
                // contains uses equals, so only an exact match counts, and a title that differs
                // only in case gives false.
                return ((List) MusicTitleSoftenedKeys.hotKeysValue.getValue()).contains(title);
            }
        }
    }
