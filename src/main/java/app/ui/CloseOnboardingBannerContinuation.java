/*
 * Holds the resume state of the suspending closeOnboardingBanner call. On resume, it calls
 * closeOnboardingBanner again with this object, so the call can continue from the saved label.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager;

@DebugMetadata(c = "com.ss.android.ugc.aweme.story.highlights.service.StoryHighlightsMyDataManager", f = "StoryHighlightsMyDataManager.kt", l = 387, m = "closeOnboardingBanner")
public final class CloseOnboardingBannerContinuation extends ContinuationImpl2 {
    public Object result;
    public int label;
    public final /* synthetic */ StoryHighlightsMyDataManager manager;

    public CloseOnboardingBannerContinuation(StoryHighlightsMyDataManager storyHighlightsMyDataManager, Continuation<? super CloseOnboardingBannerContinuation> continuation) {
        super(continuation);
        this.manager = storyHighlightsMyDataManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryHighlightsMyDataManager@3b8f.closeOnboardingBanner$1");
        // Stores the resumed value first so that closeOnboardingBanner can read it.
        this.result = obj;
        // The top bit flags a resume. The return value, which may be the suspended marker, is
        // passed straight back to the caller.
        this.label |= Integer.MIN_VALUE;
        Object closeOnboardingBanner = this.manager.closeOnboardingBanner(this);
        TraceLogger.end("StoryHighlightsMyDataManager@3b8f.closeOnboardingBanner$1");
        return closeOnboardingBanner;
    }
}
