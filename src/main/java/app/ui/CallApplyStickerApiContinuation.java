/*
 * Holds the suspended state of AiSelfStickerService.requestCreateSticker between suspension
 * points. On resume, invokeSuspend stores the delivered value, flags label and calls
 * requestCreateSticker again with this object, so that method continues from the step recorded in
 * label instead of starting over; TraceLogger brackets each resume.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "callApplyStickerApi", c = "com.ss.android.ugc.aweme.im.sticker.impl.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt",
        l = { 655, 662 })
public final class CallApplyStickerApiContinuation extends ContinuationImpl {
    // Value or failure delivered by the awaited call, read by requestCreateSticker after it
    // resumes.
    public Object result;

    // Step index to resume at; the sign bit is set on re-entry.
    public int label;

    public final AiSelfStickerService service;

    public CallApplyStickerApiContinuation(AiSelfStickerService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("IMAISelfStickerService@a626.callApplyStickerApi$1");
        this.result = object;
        // mark the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        Object requestCreateSticker = this.service.requestCreateSticker(false, this);
        TraceLogger.end("IMAISelfStickerService@a626.callApplyStickerApi$1");
        return requestCreateSticker;
    }
}
