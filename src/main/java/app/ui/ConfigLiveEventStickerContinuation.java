/*
 * Suspension frame for the live event sticker config call: it holds the repository plus the resume
 * state, and each resume re-enters configLiveEventSticker with this frame.
 */
package app.ui;

@CoroutineDebugInfo(
        c = "com.bytedance.android.livesdk.comp.impl.liveeventsticker.network.ILiveEventStickerApi$Companion",
        f = "ILiveEventStickerApi.kt",
        l = 55,
        m = "configLiveEventSticker"
)
public final class ConfigLiveEventStickerContinuation extends CoroutineFrame {
    public Object result;
    public int label;
    public final LiveEventStickerRepository api;

    public ConfigLiveEventStickerContinuation(LiveEventStickerRepository instance, CoroutineContinuation<? super ConfigLiveEventStickerContinuation> continuation) {
        super((CoroutineContinuation) continuation);
        this.api = instance;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ILiveEventStickerApi$Companion@6953.configLiveEventSticker$1");
        result = obj;
        // Setting the sign bit of label marks the frame as resumed, following the Kotlin suspend
        // convention, before the frame is handed back to the callee.
        label |= 0x80000000;
        // Only zero and null arguments go in here, with this frame; the callee's result, either
        // the suspended marker or the final value, is returned unchanged.
        Object configLiveEventSticker = api.configLiveEventSticker(null, 0, 0, null, null, 0, this);
        TraceLogger.end("ILiveEventStickerApi$Companion@6953.configLiveEventSticker$1");
        return configLiveEventSticker;
    }
}
