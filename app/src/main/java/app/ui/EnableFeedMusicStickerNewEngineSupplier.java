/*
 * Reads the boolean setting enable_feed_music_sticker_new_engine from the primary provider with
 * true and false after the key. The holder's lazy caches it.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EnableFeedMusicStickerNewEngineSupplier extends Lambda implements Function0 {
    public EnableFeedMusicStickerNewEngineSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.getPrimaryProvider().getBoolean(31744, "enable_feed_music_sticker_new_engine", true, false);
    }
}
