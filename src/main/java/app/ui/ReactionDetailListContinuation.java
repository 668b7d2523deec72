/*
 * A continuation for a suspended reaction detail fetch. Each invokeSuspend stores the incoming
 * result and marks itself as resuming, then calls service.fetchReactionDetails again with itself
 * as the continuation. It returns whatever that call gives back.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.emojisticker.common.viewerlist.viewmodel.InteractiveEmojiStickerReactionViewModel", f = "InteractiveEmojiStickerReactionViewModel.kt", l = { 159 }, m = "fetchSocialAvatarReactionDetailList")
public final class ReactionDetailListContinuation extends SuspendContinuationImpl {
    public Object result;
    public long J$0;
    public int label;
    public final InteractiveEmojiService service;

    public ReactionDetailListContinuation(InteractiveEmojiService service, Continuation<? super ReactionDetailListContinuation> completion) {
        super((Continuation) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("InteractiveEmojiStickerReactionViewModel@bae6.fetchSocialAvatarReactionDetailList$1");
        // The result is saved first, so the call below can read what the previous suspension
        // produced.
        this.result = result;
        // Setting the sign bit of label tells the suspend function that it is being resumed with
        // this continuation, so it does not start a new one.
        this.label |= Integer.MIN_VALUE;
        // Offsets of 0L and a null argument are passed, and the value returned may be a suspension
        // marker and not a final list.
        Object fetched = service.fetchReactionDetails(0L, 0L, null, this);
        TraceLogger.end("InteractiveEmojiStickerReactionViewModel@bae6.fetchSocialAvatarReactionDetailList$1");
        return fetched;
    }
}
