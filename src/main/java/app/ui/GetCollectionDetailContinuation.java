/*
 * Keeps the suspended state of getCollectionDetail in StoryHighlightsMyDataManager. On each resume
 * the delivered value lands in result and label is flagged. fetchHighlightDetail is then
 * re-entered with this object, and the response field holds the StoryHighlightGetDetailResponse
 * between suspensions. The re-entry is wrapped in TraceSection, and its return value goes back
 * unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightGetDetailResponse;
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = {290, 294}, m = "getCollectionDetail")
public final class GetCollectionDetailContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public StoryHighlightGetDetailResponse response;
    public final StoryHighlightsMyDataManager manager;

    public GetCollectionDetailContinuation(StoryHighlightsMyDataManager storyHighlightsMyDataManager, Continuation<? super GetCollectionDetailContinuation> ks) {
        super((Continuation) ks);
        this.manager = storyHighlightsMyDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StoryHighlightsMyDataManager@3b8f.getCollectionDetail$1");
        this.result = obj;
        // The sign bit marks a resume; the lower bits of label keep the step reached.
        this.label |= Integer.MIN_VALUE;
        Object fetchHighlightDetail = manager.fetchHighlightDetail(null, this);
        TraceSection.end("StoryHighlightsMyDataManager@3b8f.getCollectionDetail$1");
        return fetchHighlightDetail;
    }
}
