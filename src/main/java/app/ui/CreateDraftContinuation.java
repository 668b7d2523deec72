/*
 * Holds the suspended state of StoryThoughtDraftService.createDraft: the draft, the last resumed
 * result and the label. On each resume, invokeSuspend stores the result and sets the sign bit of
 * label. It then calls createDraft again with null arguments and this object as the continuation,
 * inside a trace section, and returns whatever that call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.note.draft.StoryThoughtDraftService;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.note.draft.StoryThoughtDraftService", f = "StoryThoughtDraftService.kt", l = {61,
        65}, m = "createDraft")
public final class CreateDraftContinuation extends ContinuationImpl {
    // result is overwritten on every resume, while draft is left for createDraft to read and
    // write.
    public StoryThoughtDraft draft;
    public Object result;
    public int label;
    public final StoryThoughtDraftService service;

    public CreateDraftContinuation(StoryThoughtDraftService service, Continuation<? super CreateDraftContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("StoryThoughtDraftService@20f9.createDraft$1");
        this.result = result;
        label |= Integer.MIN_VALUE;
        Object objCreateDraft = service.createDraft(null, null, null, null, null, this);
        TraceLogger.end("StoryThoughtDraftService@20f9.createDraft$1");
        return objCreateDraft;
    }
}
