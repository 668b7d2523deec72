/*
 * Suspension frame for DraftRepository.cancelAvatarThought: on resume it stores the incoming
 * result, flags label, and calls that method again with a null first argument and itself, wrapped
 * in TraceLogger begin and end calls that share one tag.
 */
package app.ui;

import X._03KS;
import X._03Yr;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.story.note.avatar.StoryThoughtAvatarRepository", f = "StoryThoughtAvatarRepository.kt", l = {48}, m = "cancelAvatarThought")
public final class CancelAvatarThoughtContinuation extends _03Yr {
    public Object result;
    public int label;
    public final DraftRepository repository;

    public CancelAvatarThoughtContinuation(DraftRepository repository, _03KS<? super CancelAvatarThoughtContinuation> continuation) {
        super((_03KS) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryThoughtAvatarRepository@7ae1.cancelAvatarThought$1");
        this.result = obj;
        // Only the sign bit is set; the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        Object objCancelAvatarThought = this.repository.cancelAvatarThought(null, this);
        TraceLogger.end("StoryThoughtAvatarRepository@7ae1.cancelAvatarThought$1");
        return objCancelAvatarThought;
    }
}
