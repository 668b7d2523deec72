/*
 * Handles a successful load-more of mix videos inside a named trace section. It first reports the
 * request's elapsed time to PlaylistLaunchTracker, tagged with reason success and scene
 * detail_page. It then passes the response, the current page index, the continuation and the
 * request id to MixVideosViewModel.onLoadMoreSuccess, which resumes the caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.mix.api.response.MixVideosResponse;
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosViewModel;

import java.util.Map;

import kotlin.Pair;

public final class MixRefreshOnPowerListConsumer<T> implements Consumer2 {
	public final long startTime;
	public final MixVideosViewModel viewModel;
	public final IntHolder pageIndex;
	public final ResultContinuation<ApiResult<Long>> continuation;
	public final long requestId;

	public MixRefreshOnPowerListConsumer(long startTime, MixVideosViewModel mixVideosViewModel, IntHolder pageIndex, ResultContinuation<? super ApiResult<Long>> continuation, long requestId) {
		this.startTime = startTime;
		this.viewModel = mixVideosViewModel;
		this.pageIndex = pageIndex;
		this.continuation = (ResultContinuation<ApiResult<Long>>) (ResultContinuation) continuation;
		this.requestId = requestId;
	}

	@Override
	public final void accept(Object obj) {
		TraceLogger.begin("MixVideosViewModel@67cc.doRefreshOnPowerList$5");

		MixVideosResponse response = (MixVideosResponse) obj;

		PlaylistLaunchTracker tracker = PlaylistLaunchTracker.INSTANCE;
		// duration_ms is the wall-clock time since startTime, as a string, e.g. a start of 1000
		// and a current time of 1350 give "350".
		Map map = MapUtilsKt.mapOfPairs(
			new Pair("duration_ms", String.valueOf(System.currentTimeMillis() - startTime)),
			new Pair("reason", "success"),
			new Pair("scene", "detail_page")
		);
		tracker.getClass();
		PlaylistLaunchTracker.reportVideoRequest(map);

		// pageIndex.element is read when accept runs, so a page index set after construction is
		// the one passed on.
		viewModel.onLoadMoreSuccess(response, pageIndex.element, continuation, requestId);

		TraceLogger.end("MixVideosViewModel@67cc.doRefreshOnPowerList$5");
	}
}
