/*
 * Continuation object that resumes synthesizeRevealStoryImage on its synthesis. It records the
 * value it was resumed with, sets the top bit of label, and calls back into that method with
 * itself as the last argument, all inside a named systrace section.
 */
package app.ui;

import X._03KS;
import X._0myo;

@_0myo(c="com.ss.android.ugc.aweme.wavepublish.story.RevealStorySynthesisTask", f="RevealStorySynthesisTask.kt", l=168, m="synthesizeRevealStoryImage")
public final class RevealStoryImageContinuation extends SuspendContinuationImpl {
    public final RevealStorySynthesis synthesis;
    public int label;
    public Object result;

    public RevealStoryImageContinuation(RevealStorySynthesis revealStorySynthesis, _03KS<? super RevealStoryImageContinuation> continuation) {
        super((_03KS) continuation);
        synthesis = revealStorySynthesis;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger._systrace_begin$wechatBacktrace("RevealStorySynthesisTask@353b.synthesizeRevealStoryImage$1");
        this.result = result;
        this.label = this.label | 0x80000000;
        // The other three arguments are null; this object carries result and label into the call.
        result = this.synthesis.synthesizeRevealStoryImage(null, null, null, this);
        TraceLogger._systrace_end$wechatBacktrace("RevealStorySynthesisTask@353b.synthesizeRevealStoryImage$1");
        return result;
    }
}
