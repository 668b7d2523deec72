/*
 * Continuation state for a suspended preload call. It stores the resume value, then re-enters the
 * helper's preload, passing itself so that method can continue from its saved label.
 */
package app.ui;

import com.ss.android.ugc.aweme.search.performance.core.utils.SearchLandingPagePreloadHelper;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.search.performance.core.utils.SearchLandingPagePreloadHelper", f = "SearchLandingPagePreloadHelper.kt", l = 50, m = "preload")
public final class LandingPagePreloadContinuation extends SuspendContinuationImpl {
    public Object savedValue;
    public Object result;
    public int label;
    public final SearchLandingPagePreloadHelper helper;

    public LandingPagePreloadContinuation(SearchLandingPagePreloadHelper helper, Continuation<? super LandingPagePreloadContinuation> continuation) {
        super((Continuation) continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceSection.begin("SearchLandingPagePreloadHelper@c853.preload$1");
        // The resume value is stored first so preload can read it after re-entry.
        this.result = value;
        // marks this call as a resumption of the suspended preload
        this.label |= 0x80000000;
        // Passing this continuation lets preload tell a resume from a fresh call by the flag on
        // label. Its return value is handed back as is.
        Object outcome = this.helper.preload(0L, null, this);
        TraceSection.end("SearchLandingPagePreloadHelper@c853.preload$1");
        return outcome;
    }
}
