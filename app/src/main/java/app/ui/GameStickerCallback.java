/*
 * Callbacks for game sticker events; GameStickerPlayTask calls startPlay and onEffectUpdated
 * through the handler's callbackRef.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

public interface GameStickerCallback {
    void onReady();

    void onEffectUpdated(Effect effect, int triggerType, String triggerContent);

    void onDestroy();

    void startPlay();
}
