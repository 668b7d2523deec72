/*
 * Holds the suspended state of StoryHighlightsMyDataManager.removeAwemeFromCollection. On each
 * resume invokeSuspend puts the delivered value in result, flags label and calls
 * removeAwemeFromCollection again with this object. The collection, response and awemeId fields
 * keep the work in progress across suspensions. TraceSection begin and end bracket each re-entry,
 * and the method's return value is passed back as is.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightCreateOrUpdateResponse;
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = {335, 341}, m = "removeAwemeFromCollection")
public final class RemoveAwemeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object collection;
    public StoryHighlightCreateOrUpdateResponse response;
    public Object awemeId;
    public final StoryHighlightsMyDataManager manager;

    public RemoveAwemeContinuation(StoryHighlightsMyDataManager storyHighlightsMyDataManager, Continuation<? super RemoveAwemeContinuation> ks) {
        super((Continuation) ks);
        this.manager = storyHighlightsMyDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StoryHighlightsMyDataManager@3b8f.removeAwemeFromCollection$1");
        this.result = obj;
        // The sign bit is how the resumed method tells a resume from a fresh call; the lower bits
        // keep the step.
        this.label |= Integer.MIN_VALUE;
        Object removeAwemeFromCollection = manager.removeAwemeFromCollection(null, null, this);
        TraceSection.end("StoryHighlightsMyDataManager@3b8f.removeAwemeFromCollection$1");
        return removeAwemeFromCollection;
    }
}
