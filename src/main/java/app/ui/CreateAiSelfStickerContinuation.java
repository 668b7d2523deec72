/*
 * Holds the suspended state of AiSelfStickerService.attachFragment across its suspension points.
 * Each resume stores the delivered value in result, flags label and calls attachFragment again
 * with this object, which lets that method carry on from the saved step rather than repeat earlier
 * ones; TraceLogger marks the span of each resume.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "createAISelfSticker", c = "com.ss.android.ugc.aweme.im.sticker.impl.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt", l = {
        577, 578, 586 })
public final class CreateAiSelfStickerContinuation extends ContinuationImpl {

    // Outcome of the last awaited call, consumed by attachFragment after resuming.
    public Object result;

    public int label;

    public final AiSelfStickerService service;

    public CreateAiSelfStickerContinuation(AiSelfStickerService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("IMAISelfStickerService@a626.createAISelfSticker$1");
        this.result = object;
        // mark the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        Object aiSelfSticker = this.service.attachFragment(null, this);
        TraceLogger.end("IMAISelfStickerService@a626.createAISelfSticker$1");
        return aiSelfSticker;
    }
}
