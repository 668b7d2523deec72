/*
 * Returns the int setting feed_music_holdout_remove_music_info from the primary provider, boxed as
 * Integer, passing 0 before the key.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class FeedMusicHoldoutRemoveInfo extends LambdaBase implements Function0 {
        public FeedMusicHoldoutRemoveInfo() {
            super(0);
        }
        
        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getInt(
                31744, 0, "feed_music_holdout_remove_music_info", true);
        }
    }
