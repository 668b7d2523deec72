/*
 * Opens a named key-value repository once per instance and exposes it as repo.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class LiveEventStickerKevaHolder {
    public final Keva repo = Keva.getRepo("live_event_count_down_sticker_keva_repo");
}
