/*
 * Holds the suspended state of ReplyToStickerManager.getReplyToStickerRecommendation, here called
 * on a StickerSearchHelper: the manager, one saved parameter, the last resume result and the state
 * label. invokeSuspend stores the result, flags the label and re-enters the method with this
 * object, inside a TraceLogger begin/end pair.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation class for suspend function: ReplyToStickerManager.getReplyToStickerRecommendation
 */
@DebugMetadata(
        c = "com.ss.android.ugc.aweme.im.sticker.impl.replytosticker.ReplyToStickerManager",
        f = "ReplyToStickerManager.kt",
        l = {53, 58},
        m = "getReplyToStickerRecommendation$im_sticker_impl_release"
)
public final class ReplyRecommendationContinuation extends ContinuationImpl {

    public final StickerSearchHelper manager;
    // Not set in this class; keeps a value for the method across a suspension point.
    public Object param;
    public Object result;
    public int label;

    public ReplyRecommendationContinuation(StickerSearchHelper manager, Continuation<? super ReplyRecommendationContinuation> completion) {
        super((Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ReplyToStickerManager@558a.getReplyToStickerRecommendation$1");
        this.result = $result;
        // The sign bit marks a resumption; the lower bits still select the suspension point to
        // continue from.
        this.label |= Integer.MIN_VALUE;
        // The 0 and the nulls only fill the parameter list; a resumed call takes its inputs from
        // this object.
        final Object returnValue = this.manager.getReplyToStickerRecommendation$im_sticker_impl_release(0, null, null, null, null, this);
        TraceLogger.end("ReplyToStickerManager@558a.getReplyToStickerRecommendation$1");
        return returnValue;
    }
}
