/*
 * Holds the suspended state of AiSelfStickerService.refreshStickers. When awaited work completes,
 * invokeSuspend stores the result, flags label and calls refreshStickers again with this object so
 * it resumes at the saved step; TraceLogger marks each resume.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "refreshStickers", c = "com.ss.android.ugc.aweme.im.sticker.impl.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt",
        l = { 283 })
public final class RefreshStickersContinuation extends ContinuationImpl {
    // Value or failure delivered by the awaited call.
    public Object result;

    public int label;

    public final AiSelfStickerService service;

    public RefreshStickersContinuation(AiSelfStickerService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("IMAISelfStickerService@a626.refreshStickers$1");
        this.result = object;
        // mark the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        Object refreshStickers = this.service.refreshStickers(this);
        TraceLogger.end("IMAISelfStickerService@a626.refreshStickers$1");
        return refreshStickers;
    }
}
