package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEBrushStickerState;

/**
 * 毛笔贴纸状态监听器。
 */
public interface NleBrushStateListener {
    /**
     * 接收毛笔贴纸状态。
     */
    void onStickerState(NLEBrushStickerState state);
}
