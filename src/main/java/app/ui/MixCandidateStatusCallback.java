/*
 * Handles one page of mix candidate videos for a MultiVideoViewModel and resumes a waiting
 * continuation with an ApiResult. A response appends the raw videos and their converted items to
 * the view model, stores hasMore, posts a load status and resumes with a success result. The
 * result type depends on whether more pages remain.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.mix.model.MixCandidateVideosResponse;
import com.ss.android.ugc.aweme.mix.pickcandidate.MultiVideoViewModel;

import java.util.ArrayList;
import java.util.List;

public final class MixCandidateStatusCallback implements PlaylistDataCallback {
	public final MultiVideoViewModel viewModel;
	public final ResultContinuation<ApiResult<MixCandidateVideosResponse>> continuation;

	public MixCandidateStatusCallback(MultiVideoViewModel model, ResultContinuation<? super ApiResult<MixCandidateVideosResponse>> continuation) {
		this.viewModel = model;
		this.continuation = (ResultContinuation<ApiResult<MixCandidateVideosResponse>>) (ResultContinuation) continuation;
	}

	@Override
	public final void onFailure() {

		// On failure the error is resumed first and ERROR is posted afterward; isLoading is
		// cleared before both.
		this.viewModel.isLoading = false;
		ResultContinuation<ApiResult<MixCandidateVideosResponse>> continuation = this.continuation;
		ApiResult.companion.getClass();
		Object errorResult = new ErrorResult4(new Exception("failed"));
		// The value returned by constructorImpl is discarded, and errorResult itself is passed to
		// resumeWith.
		Result2.constructorImpl(errorResult);
		continuation.resumeWith(errorResult);

		this.viewModel.loadState.postValue(LoadStatus.ERROR.getStatus());
	}

	@Override
	public final void onResponse(MixCandidateVideosResponse response) {

		MultiVideoViewModel vm = this.viewModel;
		vm.isLoading = false;

		// A null video list adds nothing to videos, but the same list is still passed to
		// toMixVideoItems.
		List<Aweme> videos = response.getMixVideos();
		if (videos != null) {
			for (Object video : videos) {
				((ArrayList)vm.videos).add(video);
			}
		}

		// items is converted once and shared between mixVideoItems and both success results.
		List<MixVideoItem> items = vm.toMixVideoItems(response.getMixVideos());
		((ArrayList)vm.mixVideoItems).addAll(items);
		vm.hasMore = response.getHasMore();

		// When more pages exist, the status is always SUCCESS. SuccessResult6 carries null, the
		// response and items, and the status is posted before the continuation resumes.
		if (response.getHasMore()) {
			vm.loadState.postValue(LoadStatus.SUCCESS.getStatus());
			ResultContinuation<ApiResult<MixCandidateVideosResponse>> continuation = this.continuation;
			ApiResult.companion.getClass();
			Object successResult = new SuccessResult6(null, response, items);
			Result2.constructorImpl(successResult);
			continuation.resumeWith(successResult);
		} else {
			// On the last page, a null or empty list posts EMPTY and anything else posts SUCCESS,
			// e.g. zero videos with hasMore false gives EMPTY.
			List<Aweme> loadedVideos = response.getMixVideos();
			if (loadedVideos != null) {
				if (!loadedVideos.isEmpty()) {
					vm.loadState.postValue(LoadStatus.SUCCESS.getStatus());
				} else {
					vm.loadState.postValue(LoadStatus.EMPTY.getStatus());
				}
			} else {
				vm.loadState.postValue(LoadStatus.EMPTY.getStatus());
			}
			ResultContinuation<ApiResult<MixCandidateVideosResponse>> continuation = this.continuation;
			ApiResult.companion.getClass();
			// The last-page result carries only the items, not the response.
			Object successResult = new SuccessResult5(items);
			Result2.constructorImpl(successResult);
			continuation.resumeWith(successResult);
		}
	}
}
