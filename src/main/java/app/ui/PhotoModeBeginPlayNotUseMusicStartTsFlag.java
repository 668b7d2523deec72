/*
 * Returns the boolean setting photo_mode_begin_play_not_use_music_start_ts from the primary
 * provider as a boxed Boolean, read again on every invoke() call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

    public final class PhotoModeBeginPlayNotUseMusicStartTsFlag extends LambdaBase implements Function0 {
        public PhotoModeBeginPlayNotUseMusicStartTsFlag() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return SettingsProvider.getPrimaryProvider().getBoolean(
                31744, "photo_mode_begin_play_not_use_music_start_ts", true, false);
        }
    }
