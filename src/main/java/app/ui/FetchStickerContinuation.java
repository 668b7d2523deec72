/*
 * Holds the suspended state of AiSelfStickerService.refreshStickerSet. Each resume stores the
 * delivered value, flags label and calls refreshStickerSet again with this object, which then
 * continues from the step saved in label; TraceLogger marks the span of each resume.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "fetchSticker", c = "com.ss.android.ugc.aweme.im.sticker.impl.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt",
        l = { 472, 483 })
public final class FetchStickerContinuation extends ContinuationImpl {

    // Result of the awaited call, read after resuming.
    public Object result;

    public int label;

    public final AiSelfStickerService service;

    public FetchStickerContinuation(AiSelfStickerService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("IMAISelfStickerService@a626.fetchSticker$1");
        this.result = object;
        // mark the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        Object refreshStickerSet = this.service.refreshStickerSet(this);
        TraceLogger.end("IMAISelfStickerService@a626.fetchSticker$1");
        return refreshStickerSet;
    }
}
