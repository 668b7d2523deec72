/*
 * Holds the suspended state of AiSelfStickerService.fetchStickerItems. Each resume stores the
 * delivered value, flags label and calls fetchStickerItems again with this object so it continues
 * from the recorded step; TraceLogger wraps the resume.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "getAISelfMatch", c = "com.ss.android.ugc.aweme.im.sticker.impl.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt",
        l = { 560 })
public final class GetAiSelfMatchContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final AiSelfStickerService service;

    // Working value kept across the suspension for use after resuming.
    public Object tmp;

    public GetAiSelfMatchContinuation(AiSelfStickerService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("IMAISelfStickerService@a626.getAISelfMatch$1");
        this.result = object;
        // mark the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        Object stickerItems = this.service.fetchStickerItems(null, this);
        TraceLogger.end("IMAISelfStickerService@a626.getAISelfMatch$1");
        return stickerItems;
    }
}
