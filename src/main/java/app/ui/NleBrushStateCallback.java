/*
 * Bridges native brush sticker state changes to app code: the native library calls onStateChange,
 * which hands the state object unchanged to the held BrushStickerStateCallback.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEBrushStateCallbackWrapper;
import com.bytedance.ies.nle.editor_jni.NLEBrushStickerState;

public final class NleBrushStateCallback extends NLEBrushStateCallbackWrapper {
    public final BrushStickerStateCallback callback;

    public NleBrushStateCallback(BrushStickerStateCallback brushStickerStateCallback) {
        this.callback = brushStickerStateCallback;
    }

    @Override
    public final void onStateChange(NLEBrushStickerState nLEBrushStickerState) {
        this.callback.onStickerState(nLEBrushStickerState);
    }
}
