/*
 * Resumable state for the suspend call SearchConcatFrameHelper.tryCalculateCoverFrameLayoutMetric.
 * On resume, invokeSuspend stores the delivered result, flags cursor and re-enters that method
 * with itself as the continuation. All of this runs inside a named trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.utils.SearchConcatFrameUtils$SearchConcatFrameHelper", f = "SearchConcatFrameUtils.kt", l = 222, m = "tryCalculateCoverFrameLayoutMetric")
public final class CoverFrameMetricContinuation extends ContinuationImpl {

    public int savedValue;

    public int cursor;

    public final SearchConcatFrameHelper controller;

    public Object result;

    public CoverFrameMetricContinuation(final SearchConcatFrameHelper controller,
            final Continuation<? super CoverFrameMetricContinuation> continuation) {
        super((Continuation) continuation);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Begin and end use the identical label so TraceLogger can pair the section.
        TraceLogger.begin(
                "SearchConcatFrameUtils$SearchConcatFrameHelper@26cc.tryCalculateCoverFrameLayoutMetric$1");
        result = obj;
        // Setting the sign bit marks this as a resumption, following the Kotlin continuation-label
        // convention, before control goes back to the suspend method.
        cursor |= Integer.MIN_VALUE;
        Object tryCalculateCoverFrameLayoutMetric = controller.tryCalculateCoverFrameLayoutMetric(
                this);
        TraceLogger.end(
                "SearchConcatFrameUtils$SearchConcatFrameHelper@26cc.tryCalculateCoverFrameLayoutMetric$1");
        return tryCalculateCoverFrameLayoutMetric;
    }
}
