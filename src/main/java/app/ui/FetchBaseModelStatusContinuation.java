/*
 * Holds the suspended state of AiSelfStickerService.refreshModelTask. When awaited work finishes,
 * invokeSuspend stores the result, flags label and re-enters refreshModelTask with this object so
 * it resumes at the recorded step rather than restarting the model status check; TraceLogger
 * brackets the resume.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "fetchBaseModelStatus", c = "com.ss.android.ugc.aweme.im.sticker.impl.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt",
        l = { 367, 393 })
public final class FetchBaseModelStatusContinuation extends ContinuationImpl {

    // Value or failure handed back by the awaited call.
    public Object result;

    public int label;

    public final AiSelfStickerService service;

    public FetchBaseModelStatusContinuation(AiSelfStickerService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("IMAISelfStickerService@a626.fetchBaseModelStatus$1");
        this.result = object;
        // mark the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        Object refreshModelTask = this.service.refreshModelTask(this);
        TraceLogger.end("IMAISelfStickerService@a626.fetchBaseModelStatus$1");
        return refreshModelTask;
    }
}
