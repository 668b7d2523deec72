/*
 * Continuation object for requestRecommendTopicsByContent on AddYoursStickerTopicRepo. When
 * resumed, it stores the result, flags its label and calls fetchRecommendTopicsByContent with
 * itself and a null argument. A suspension marker is returned unchanged; any other result is boxed
 * as a Result2 before it goes back to the caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.sticker.AddYoursStickerTopicRepo;

@DebugMetadata(c = "com.ss.android.ugc.aweme.sticker.AddYoursStickerTopicRepo", f = "AddYoursStickerTopicRepo.kt", l = 269, m = "requestRecommendTopicsByContent-gIAlu-s")
public final class RequestRecommendTopicsByContentContinuation extends SuspendContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final AddYoursStickerTopicRepo repo;

    public RequestRecommendTopicsByContentContinuation(AddYoursStickerTopicRepo addYoursStickerTopicRepo, Continuation<? super RequestRecommendTopicsByContentContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.repo = addYoursStickerTopicRepo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AddYoursStickerTopicRepo@822c.requestRecommendTopicsByContent$1");
        this.result = obj;
        // The top bit marks this as a resumption. The lower label bits are kept for the repo
        // method.
        this.label |= Integer.MIN_VALUE;
        Object fetchRecommendTopicsByContent = this.repo.fetchRecommendTopicsByContent(null, this);
        // The suspension marker must not be boxed, because the caller compares it by identity to
        // know the call has not finished.
        if (fetchRecommendTopicsByContent == IntrinsicsJVM.getCOROUTINE_SUSPENDED()) {
            TraceLogger.end("AddYoursStickerTopicRepo@822c.requestRecommendTopicsByContent$1");
            return fetchRecommendTopicsByContent;
        }
        // A finished result arrives unwrapped and is boxed, so the caller always gets a Result2
        // object.
        Result2 boxed = Result2.box_impl(fetchRecommendTopicsByContent);
        TraceLogger.end("AddYoursStickerTopicRepo@822c.requestRecommendTopicsByContent$1");
        return boxed;
    }
}
