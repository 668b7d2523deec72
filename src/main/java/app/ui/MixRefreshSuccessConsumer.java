/*
 * Handles a successful refresh of mix videos inside a named trace section. It reports the elapsed
 * time with reason success and scene detail_page. It then passes the response, the current page
 * index and the request id to MixVideosViewModel.onRefreshSuccess; no continuation is involved.
 */
package app.ui;

import com.ss.android.ugc.aweme.mix.api.response.MixVideosResponse;
import com.ss.android.ugc.aweme.mix.mixdetail.viewmodel.MixVideosViewModel;

import java.util.Map;

import kotlin.Pair;

public final class MixRefreshSuccessConsumer<T> implements Consumer2 {
	public final long startTime;
	public final MixVideosViewModel viewModel;
	public final IntHolder pageIndex;
	public final long requestId;

	public MixRefreshSuccessConsumer(long startTime, MixVideosViewModel mixVideosViewModel, IntHolder pageIndex, long requestId) {
		this.startTime = startTime;
		this.viewModel = mixVideosViewModel;
		this.pageIndex = pageIndex;
		this.requestId = requestId;
	}

	@Override
	public final void accept(Object obj) {
		TraceLogger.begin("MixVideosViewModel@67cc.doRefresh$2");

		MixVideosResponse response = (MixVideosResponse) obj;

		PlaylistLaunchTracker tracker = PlaylistLaunchTracker.INSTANCE;
		// The elapsed time is whole milliseconds since startTime, sent as a string, e.g. a start
		// of 2000 and a current time of 2600 give "600".
		Map map = MapUtilsKt.mapOfPairs(
			new Pair("duration_ms", String.valueOf(System.currentTimeMillis() - startTime)),
			new Pair("reason", "success"),
			new Pair("scene", "detail_page")
		);
		tracker.getClass();
		PlaylistLaunchTracker.reportVideoRequest(map);

		// The page index is read from its holder at call time, not from construction.
		viewModel.onRefreshSuccess(response, pageIndex.element, requestId);

		TraceLogger.end("MixVideosViewModel@67cc.doRefresh$2");
	}
}
