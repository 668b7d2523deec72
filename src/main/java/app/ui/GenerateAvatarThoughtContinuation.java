/*
 * Suspension frame for DraftRepository.generateAvatarThought: on resume it stores the incoming
 * result, flags label, and calls that method again with a null first argument and itself, wrapped
 * in TraceLogger begin and end calls that share one tag.
 */
package app.ui;

import X._03KS;
import X._03Yr;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.story.note.avatar.StoryThoughtAvatarRepository", f = "StoryThoughtAvatarRepository.kt", l = {18}, m = "generateAvatarThought")
public final class GenerateAvatarThoughtContinuation extends _03Yr {
    public Object result;
    public int label;
    public final DraftRepository repository;

    public GenerateAvatarThoughtContinuation(DraftRepository repository, _03KS<? super GenerateAvatarThoughtContinuation> continuation) {
        super((_03KS) continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryThoughtAvatarRepository@7ae1.generateAvatarThought$1");
        this.result = obj;
        // Only the sign bit is set; the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        Object objGenerateAvatarThought = this.repository.generateAvatarThought(null, this);
        TraceLogger.end("StoryThoughtAvatarRepository@7ae1.generateAvatarThought$1");
        return objGenerateAvatarThought;
    }
}
