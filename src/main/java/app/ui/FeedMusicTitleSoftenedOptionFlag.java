/*
 * Returns the int setting feed_music_title_softened_option, boxed; FeedMusicTitleSoftenedHolder
 * treats 0 as off and any other value as on.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class FeedMusicTitleSoftenedOptionFlag extends LambdaBase implements Function0 {
        public FeedMusicTitleSoftenedOptionFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getInt(
                31744, 0, "feed_music_title_softened_option", true);
        }
    }
