/*
 * Holds the suspended state of AiSelfStickerService.runWithConfirm, which backs deleting an AI
 * self sticker. On resume, invokeSuspend stores the delivered value, flags label and re-enters
 * runWithConfirm with this object so it continues from the recorded step; TraceLogger wraps each
 * resume.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;

@DebugMetadata(m = "deleteAiSelfSticker", c = "com.ss.android.ugc.aweme.im.sticker.impl.aiselfsticker.IMAISelfStickerService", f = "IMAISelfStickerService.kt",
        l = { 506, 512 })
public final class DeleteAiSelfStickerContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final AiSelfStickerService service;

    // onConfirm, onCancel and tmp keep runWithConfirm's working values alive across a suspension
    // so they are still there when it resumes.
    public Function0 onConfirm;

    public Function0 onCancel;

    public Object tmp;

    public DeleteAiSelfStickerContinuation(AiSelfStickerService service, Continuation continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("IMAISelfStickerService@a626.deleteAiSelfSticker$1");
        this.result = object;
        // mark the label so the suspend function resumes from its saved state
        this.label |= Integer.MIN_VALUE;
        Object runWithConfirm = this.service.runWithConfirm(null, null, this);
        TraceLogger.end("IMAISelfStickerService@a626.deleteAiSelfSticker$1");
        return runWithConfirm;
    }
}
