/*
 * Holds the suspension state for ReplyStickerRecommendFetcher.fetch: the fetcher, the last resume
 * result and the label. On resume it calls fetch with itself inside a TraceLogger span.
 */
package app.ui;

import kotlin.jvm.internal.IntCompanionObject;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.impl.replytosticker.ui.ReplyToStickerRecommendGridView$Companion$build$1$3", f = "ReplyToStickerRecommendGridView.kt", l = {76}, m = "fetch")
public final class ReplyRecommendFetchContinuation extends ContinuationImpl {
    // Set before re-entry so the value fetch was resumed with is reachable through this
    // continuation.
    public Object result;
    public int label;
    public final ReplyStickerRecommendFetcher fetcher;

    public ReplyRecommendFetchContinuation(ReplyStickerRecommendFetcher recommendFetcher, Continuation<? super ReplyRecommendFetchContinuation> continuation) {
        this.fetcher = recommendFetcher;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ReplyToStickerRecommendGridView$Companion@2d8d.build$1$3$fetch$1");
        this.result = obj;
        // sign bit marks a resumed call
        this.label = this.label | IntCompanionObject.MIN_VALUE;
        // Passes 0 for the other argument, and the resumed state travels in this continuation and
        // its flagged label. The result is returned unchanged.
        Object fetched = this.fetcher.fetch(0, this);
        TraceLogger.end("ReplyToStickerRecommendGridView$Companion@2d8d.build$1$3$fetch$1");
        return fetched;
    }
}
