/*
 * Suspend continuation for series-tab pagination. On resume it stores the result, flags its label
 * and calls SeriesProfileTabViewModel.loadSeriesTabs again with offset 0, wrapping the call in
 * trace begin/end markers.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.feed.profile.viewmodel.SeriesProfileTabViewModel;

public final class PaginationContinuation2 extends SuspendContinuationImpl {
	public Object result;
	public int label;
	public long pageOffset;
	public int pageCount;

	public final SeriesProfileTabViewModel seriesViewModel;

	public PaginationContinuation2(SeriesProfileTabViewModel seriesProfileTabViewModel, SuspendContinuation<? super PaginationContinuation2> continuation) {
		super((SuspendContinuation) continuation);
		this.seriesViewModel = seriesProfileTabViewModel;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.begin("SeriesProfileTabViewModel@1b58.requestDataWithPagination$1");
		this.result = obj;
		// Setting the sign bit tells the resumed suspend function it is being re-entered with a
		// result rather than started fresh.
		this.label |= Integer.MIN_VALUE;
		// Whatever loadSeriesTabs returns, including a suspension marker, is passed straight back.
		Object LIZ = this.seriesViewModel.loadSeriesTabs(0L, this);
		TraceLogger.end("SeriesProfileTabViewModel@1b58.requestDataWithPagination$1");
		return LIZ;
	}
}
