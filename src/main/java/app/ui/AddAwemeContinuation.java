/*
 * Holds the suspended state of StoryHighlightsMyDataManager.addAwemeToCollection so the call can
 * pick up again after it suspends. On each resume, invokeSuspend stores the delivered value in
 * result, flags label and calls addAwemeToCollection again with this object. That method can then
 * read result, label and the saved collection, response and awemeId fields to carry on.
 * TraceSection begin and end bracket each re-entry.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.model.StoryHighlightCreateOrUpdateResponse;
import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = {316, 322}, m = "addAwemeToCollection")
public final class AddAwemeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object collection;
    public StoryHighlightCreateOrUpdateResponse response;
    public Object awemeId;
    public final StoryHighlightsMyDataManager manager;

    public AddAwemeContinuation(StoryHighlightsMyDataManager storyHighlightsMyDataManager, Continuation<? super AddAwemeContinuation> ks) {
        super((Continuation) ks);
        this.manager = storyHighlightsMyDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceSection.begin("StoryHighlightsMyDataManager@3b8f.addAwemeToCollection$1");
        this.result = obj;
        // The sign bit of label is the flag Kotlin suspend state machines use to tell a resume
        // from a fresh call, while the lower bits keep the step reached.
        this.label |= Integer.MIN_VALUE;
        Object addAwemeToCollection = manager.addAwemeToCollection(null, null, this);
        TraceSection.end("StoryHighlightsMyDataManager@3b8f.addAwemeToCollection$1");
        return addAwemeToCollection;
    }
}
