/*
 * Receives the JNI brush-save completion through onDone and forwards outputPath and success
 * unchanged to the NleBrushSaveCallback given at construction.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEBrushSaveCallbackWrapper;

/**
 * JNI 回调适配器——把底层 JNI 的毛笔保存完成回调转给 [NleBrushSaveCallback]。
 */
public final class NleBrushSaveCallbackWrapper extends NLEBrushSaveCallbackWrapper {
    public final NleBrushSaveCallback callback;

    @Override
    public final void onDone(String outputPath, boolean success) {
        // If callback is null, this throws NullPointerException when the first save completes.
        callback.onSaved(outputPath, success);
    }

    public NleBrushSaveCallbackWrapper(NleBrushSaveCallback callback) {
        this.callback = callback;
    }
}
