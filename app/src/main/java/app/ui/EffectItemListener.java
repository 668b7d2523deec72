/*
 * Callback contract for sticker rows: LinkStickerAdapter asks isEffectAvailable while binding and
 * calls onEffectApplied when the selected sticker finishes downloading.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.LiveEffect;

public interface EffectItemListener {
    boolean isEffectAvailable(LiveEffect liveEffect);

    void onEffectRemoved(LiveEffect liveEffect);

    void onEffectApplied(LiveEffect liveEffect);
}
