/*
 * Holds the suspended state of AiSelfStickerService.updateAiStickers across its many suspension
 * points. Every resume stores the delivered value, flags label and calls updateAiStickers again
 * with this object, so the method continues from the recorded step instead of redoing earlier
 * requests; TraceLogger brackets each resume.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "fetchAISelfStickerStatus", c = "com.ss.android.ugc.aweme.im.sticker.impl.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt",
        l = { 166, 167, 173, 177, 187, 202, 205, 208, 223 })
public final class FetchAiSelfStickerStatusContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final AiSelfStickerService service;

    // Model state saved before a suspension and read back after resuming.
    public AISelfModelState state;

    public FetchAiSelfStickerStatusContinuation(AiSelfStickerService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("IMAISelfStickerService@a626.fetchAISelfStickerStatus$1");
        this.result = object;
        // mark the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        Object updateAiStickers = this.service.updateAiStickers(false, false, this);
        TraceLogger.end("IMAISelfStickerService@a626.fetchAISelfStickerStatus$1");
        return updateAiStickers;
    }
}
