/*
 * Carries the suspended state of the createCollection flow in StoryHighlightsMyDataManager. On
 * resume, invokeSuspend saves the delivered value in result, marks label as a resume and re-enters
 * createHighlight with this object. The response field keeps the create-or-update response across
 * suspension. The value createHighlight returns, whether a final value or the suspended marker,
 * goes back to the caller as is.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightCreateOrUpdateResponse;
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = {230, 238}, m = "createCollection")
public final class CreateCollectionContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public StoryHighlightCreateOrUpdateResponse response;
    public final StoryHighlightsMyDataManager manager;

    public CreateCollectionContinuation2(StoryHighlightsMyDataManager storyHighlightsMyDataManager, Continuation<? super CreateCollectionContinuation2> ks) {
        super((Continuation) ks);
        this.manager = storyHighlightsMyDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StoryHighlightsMyDataManager@3b8f.createCollection$1");
        this.result = obj;
        // The sign bit marks this call as a resume; the lower bits of label keep the step reached.
        this.label |= Integer.MIN_VALUE;
        Object createCollection = manager.createHighlight(null, null, null, null, null, null, this);
        TraceSection.end("StoryHighlightsMyDataManager@3b8f.createCollection$1");
        return createCollection;
    }
}
