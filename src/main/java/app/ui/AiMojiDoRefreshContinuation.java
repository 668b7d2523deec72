/*
 * Continuation object for the suspending sticker-set sync on AiMojiStickerViewModel. When resumed,
 * it stores the incoming result, flags its label and calls syncStickerSets again with itself and a
 * null first argument, so that method continues from the state kept in this object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.aimoji.data.AiMojiUserRepository", f = "AiMojiUserRepository.kt", l = 242, m = "doRefresh")
public final class AiMojiDoRefreshContinuation extends SuspendContinuationImpl {
    public Function0 L$0;
    public Object result;
    public int label;
    public final AiMojiStickerViewModel viewModel;

    public AiMojiDoRefreshContinuation(AiMojiStickerViewModel aiMojiStickerViewModel, Continuation<? super AiMojiDoRefreshContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.viewModel = aiMojiStickerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiMojiUserRepository@e3ba.doRefresh$1");
        this.result = obj;
        // Setting the top bit keeps the lower label bits intact. It lets syncStickerSets tell a
        // resumption through this object from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object syncStickerSets = this.viewModel.syncStickerSets(null, this);
        TraceLogger.end("AiMojiUserRepository@e3ba.doRefresh$1");
        return syncStickerSets;
    }
}
