/*
 * Resume point for a suspended song-shuffle data load. It stores the resumed value, flags label
 * and calls PromptCache.fetchSuggestionsIfNeeded with three null arguments and itself. It returns
 * that call's result between trace markers.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.audioservice.businessui.memesong.utils.MemeSongShuffleDataUtil", f = "MemeSongShuffleDataUtil.kt", l = {124}, m = "loadData")
public final class MemeSongShuffleLoadContinuation2 extends SuspendContinuationImpl {
    public final PromptCache owner;

    public Function2 function;

    public Object data;

    public Object result;

    public int label;

    public MemeSongShuffleLoadContinuation2(PromptCache promptCache, Continuation<? super MemeSongShuffleLoadContinuation2> continuation) {
        super((Continuation) continuation);
        owner = promptCache;
    }

    @Override
    public final Object invokeSuspend(Object data) {
        TraceLogger.begin("MemeSongShuffleDataUtil@96ab.loadData$1");
        this.result = data;
        // Sets the sign bit of label and keeps its lower bits.
        this.label |= Integer.MIN_VALUE;

        Object suggestions = owner.fetchSuggestionsIfNeeded(null, null, null, this);
        TraceLogger.end("MemeSongShuffleDataUtil@96ab.loadData$1");
        return suggestions;
    }
}
