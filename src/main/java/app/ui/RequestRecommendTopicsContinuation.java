/*
 * Continuation object for requestRecommendTopics on AddYoursStickerTopicRepo. When resumed, it
 * records the result, flags its label and calls fetchRecommendTopics with itself. A suspension
 * marker passes through as is; a finished value is boxed as a Result2.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.AddYoursStickerTopicRepo;

@DebugMetadata(c = "com.ss.android.ugc.aweme.sticker.AddYoursStickerTopicRepo", f = "AddYoursStickerTopicRepo.kt", l = 237, m = "requestRecommendTopics-0E7RQCE")
public final class RequestRecommendTopicsContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final AddYoursStickerTopicRepo repo;

    public RequestRecommendTopicsContinuation(AddYoursStickerTopicRepo addYoursStickerTopicRepo, Continuation<? super RequestRecommendTopicsContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.repo = addYoursStickerTopicRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AddYoursStickerTopicRepo@822c.requestRecommendTopics$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The 0 and null are placeholders; the state needed to continue is taken from this
        // continuation.
        Object fetchRecommendTopics = this.repo.fetchRecommendTopics(0, null, this);
        // The marker is returned unboxed, so the caller can still recognise it by identity.
        if (fetchRecommendTopics == IntrinsicsJVM.getCOROUTINE_SUSPENDED()) {
            TraceLogger.end("AddYoursStickerTopicRepo@822c.requestRecommendTopics$1");
            return fetchRecommendTopics;
        }
        Result2 boxed = Result2.box_impl(fetchRecommendTopics);
        TraceLogger.end("AddYoursStickerTopicRepo@822c.requestRecommendTopics$1");
        return boxed;
    }
}
