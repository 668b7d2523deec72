/*
 * Holds the suspended state of AiSelfStickerService.pollStickerTask while it waits on the sticker
 * task status. On resume, invokeSuspend stores the delivered value, flags label and re-enters
 * pollStickerTask with this object so it picks up at the saved step; TraceLogger brackets the
 * resume.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "fetchStickerTaskStatus", c = "com.ss.android.ugc.aweme.im.sticker.impl.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt",
        l = { 434 })
public final class FetchStickerTaskStatusContinuation extends ContinuationImpl {

    // Value or failure produced by the awaited status request.
    public Object result;

    public int label;

    public final AiSelfStickerService service;

    public FetchStickerTaskStatusContinuation(AiSelfStickerService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("IMAISelfStickerService@a626.fetchStickerTaskStatus$1");
        this.result = object;
        // mark the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        Object orThrow = this.service
                .pollStickerTask(this);
        TraceLogger.end("IMAISelfStickerService@a626.fetchStickerTaskStatus$1");
        return orThrow;
    }
}
