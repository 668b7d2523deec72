/*
 * Continuation frame for a suspending reportLiveStart call on LiveStartReporter. When it is
 * resumed, it saves the incoming value and marks label, then calls reportLiveStart again with
 * itself as the continuation and returns whatever that call returns.
 */
package app.ui;

import X._03KS;
import X._03Yr;
import X._0myo;

@_0myo(
		c = "com.ss.android.ugc.aweme.influencer.ecommercelive.common.api.BroadcasterBagApi$Companion",
		f = "BroadcasterBagApi.kt",
		l = {21},
		m = "creatorReportLiveStart"
)
public final class CreatorReportLiveStartContinuation extends _03Yr {
	// Holds the most recent resumed value.
	public Object result;
	public int label;
	public final LiveStartReporter reporter;

	public CreatorReportLiveStartContinuation(final LiveStartReporter reporter, final _03KS<? super CreatorReportLiveStartContinuation> continuation) {
		super((_03KS) continuation);
		this.reporter = reporter;
	}

	@Override
	public final Object invokeSuspend(Object value) {
		TraceLogger.begin("BroadcasterBagApi$Companion@f5fb.creatorReportLiveStart$1");
		this.result = value;
		// Only the sign bit is set; the lower bits of label keep their earlier value.
		label |= Integer.MIN_VALUE;
		// null is the first argument, and this frame is the continuation.
		Object outcome = reporter.reportLiveStart(null, this);
		TraceLogger.end("BroadcasterBagApi$Companion@f5fb.creatorReportLiveStart$1");
		return outcome;
	}
}
