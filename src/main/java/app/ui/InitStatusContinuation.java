/*
 * Holds the suspended state of AiSelfStickerService.refreshStickerSetState across its suspension
 * points. On resume, invokeSuspend stores the delivered value, flags label and re-enters
 * refreshStickerSetState with this object, which lets the method skip steps already done;
 * TraceLogger brackets each resume.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(m = "initStatus", c = "com.ss.android.ugc.aweme.im.sticker.impl.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt",
        l = { 299, 318, 328, 339 })
public final class InitStatusContinuation extends ContinuationImpl {

    // Outcome of the awaited call, consumed after resuming.
    public Object result;

    public int label;

    public final AiSelfStickerService service;

    public InitStatusContinuation(AiSelfStickerService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("IMAISelfStickerService@a626.initStatus$1");
        this.result = object;
        // mark the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        Object refreshStickerSetState = this.service.refreshStickerSetState(this);
        TraceLogger.end("IMAISelfStickerService@a626.initStatus$1");
        return refreshStickerSetState;
    }
}
