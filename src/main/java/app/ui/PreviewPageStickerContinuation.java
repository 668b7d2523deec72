/*
 * Suspension frame for fetching preview-page sticker info: it keeps the repository plus the resume
 * state, and each resume calls getPreviewPageStickerInfo with only this frame.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "com.bytedance.android.livesdk.comp.impl.liveeventsticker.network.ILiveEventStickerApi$Companion",
        f = "ILiveEventStickerApi.kt",
        l = 35,
        m = "getPreviewPageStickerInfo"
)
public final class PreviewPageStickerContinuation extends CoroutineFrame {
    public Object result;
    public int label;
    public final LiveEventStickerRepository api;

    public PreviewPageStickerContinuation(LiveEventStickerRepository instance, CoroutineContinuation<? super PreviewPageStickerContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.api = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ILiveEventStickerApi$Companion@6953.getPreviewPageStickerInfo$1");
        result = obj;
        // Setting the sign bit of label marks the frame as resumed, under the Kotlin suspend
        // convention, before it goes back to the callee.
        label |= 0x80000000;
        // The callee's return value, suspended marker or result, is passed straight up.
        Object previewPageStickerInfo = api.getPreviewPageStickerInfo(this);
        TraceLogger.end("ILiveEventStickerApi$Companion@6953.getPreviewPageStickerInfo$1");
        return previewPageStickerInfo;
    }
}
