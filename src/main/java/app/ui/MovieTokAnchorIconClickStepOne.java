/*
 * Suspend lambda that applies an icon-click result to a MovieAnchorHost. After checking the
 * outcome, it sets the host's status from the captured enabled flag and event key, then reports
 * the click through the static reporter with the same flag and anchor data. invoke makes a copy
 * through create with the four captured values and runs it immediately with a Unit result.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.AnchorCommonStruct;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.topic.movie.anchor.MovieTokAnchorBusinessService$handleIconClick$1$1$1", f = "MovieTokAnchorBusinessService.kt", l = {}, m = "invokeSuspend")
public final class MovieTokAnchorIconClickStepOne extends SuspendLambda implements Function2 {
    public final MovieAnchorHost handler;
    public final String eventKey;
    public final boolean enabled;
    public final AnchorCommonStruct anchorData;

    @Override
    public final Object invokeSuspend(Object outcome) {
        TraceSection.begin("MovieTokAnchorBusinessService@ff9f.handleIconClick$1$1$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed outcome is rethrown here, so neither the status nor the report is touched.
        ResultUtils.throwOnFailure(outcome);
        // The captured enabled value is used for both calls with no fallback, and the status is
        // set before the report.
        handler.updateStatus(this.enabled, this.eventKey);
        MovieAnchorHost.reportAnchorClick(this.eventKey, this.enabled, this.anchorData);
        Unit result = Unit.INSTANCE;
        TraceSection.end("MovieTokAnchorBusinessService@ff9f.handleIconClick$1$1$1");
        return result;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BaseContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public MovieTokAnchorIconClickStepOne(MovieAnchorHost handler, String eventKey, boolean enabled, AnchorCommonStruct anchorData, Continuation<? super MovieTokAnchorIconClickStepOne> continuation) {
        super(2, (Continuation) continuation);
        this.handler = handler;
        this.eventKey = eventKey;
        this.enabled = enabled;
        this.anchorData = anchorData;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MovieTokAnchorIconClickStepOne(handler, eventKey, enabled, anchorData, (Continuation) continuation);
    }
}
