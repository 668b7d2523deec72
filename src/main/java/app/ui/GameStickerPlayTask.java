/*
 * Runnable that handles one message for GameStickerHandler. Code 48 calls startPlay on the
 * handler's callback. Code 45 with subtype 2 parses the payload JSON and forwards the current
 * effect, index and raw payload to onEffectUpdated, but only when that effect has a non-empty
 * unzip path and a0.LJJIIJZLJL returns true for it and the payload's effectPath. All other inputs
 * do nothing, and run wraps the work in TraceLogger begin and end.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.sticker.presenter.handler.GameStickerHandler;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.text.a0;

import org.json.JSONObject;

/**
 * GameStickerPlayTask — handles a message received by the game sticker handler.
 */
public final class GameStickerPlayTask implements Runnable {
    public final int what;
    public final int subtype;
    public final GameStickerHandler handler;
    public final int index;
    /**
     * JSON text read for its effectPath field and also forwarded unchanged as the trigger content.
     */
    public final String payload;

    public GameStickerPlayTask(int what, int subtype, GameStickerHandler handler, int index, String payload) {
        this.what = what;
        this.subtype = subtype;
        this.handler = handler;
        this.index = index;
        this.payload = payload;
    }

    public final void handleMessage() {
        int message = what;
        if (message != 45) {
            if (message == 48) {
                handler.callbackRef.getValue().startPlay();
            }
        } else if (subtype == 2) {
            GameStickerHandler stickerHandler = handler;
            int triggerIndex = index;
            String content = payload;
            // The JSONObject constructor throws on malformed payload text, and the catch below
            // drops such a message without any callback.
            try {
                // Only forward the message when it targets the currently loaded effect
                String effectPath = new JSONObject(content).optString("effectPath");
                Effect effect = stickerHandler.currentEffect;
                if (!TextUtils.isEmpty(effect != null ? effect.getUnzipPath() : null)) {
                    Effect current = stickerHandler.currentEffect;
                    if (a0.LJJIIJZLJL(effectPath, current != null ? current.getUnzipPath() : null, true)) {
                        stickerHandler.callbackRef.getValue().onEffectUpdated(stickerHandler.currentEffect, triggerIndex, content);
                        return;
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("GameStickerHandler@ba95.onMessageReceived$1");
        try {
            handleMessage();
        } catch (Throwable throwable) {
            // Throwables that ExceptionFilter.isIgnorable accepts are swallowed; the rest are
            // rethrown before TraceLogger.end runs.
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("GameStickerHandler@ba95.onMessageReceived$1");
    }
}
