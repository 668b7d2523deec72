/*
 * Handles one page of mix candidate videos like MixCandidateStatusCallback but never posts a load
 * state. It clears isLoading, appends the raw videos and converted items to the view model, stores
 * hasMore and resumes the continuation with an ApiResult.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.mix.model.MixCandidateVideosResponse;
import com.ss.android.ugc.aweme.mix.pickcandidate.MultiVideoViewModel;

import java.util.ArrayList;
import java.util.List;

public final class MixCandidateSuccessCallback implements PlaylistDataCallback {
	public final MultiVideoViewModel viewModel;
	public final ResultContinuation<ApiResult<MixCandidateVideosResponse>> continuation;

	public MixCandidateSuccessCallback(MultiVideoViewModel model, ResultContinuation<? super ApiResult<MixCandidateVideosResponse>> continuation) {
		this.viewModel = model;
		this.continuation = (ResultContinuation<ApiResult<MixCandidateVideosResponse>>) (ResultContinuation) continuation;
	}

	@Override
	public final void onFailure() {
		// Failure only clears isLoading and resumes with an error that wraps an Exception with the
		// message "failed".
		this.viewModel.isLoading = false;
		ResultContinuation<ApiResult<MixCandidateVideosResponse>> continuation = this.continuation;
		ApiResult.companion.getClass();
		Object errorResult = new ErrorResult4(new Exception("failed"));
		Result2.constructorImpl(errorResult);
		continuation.resumeWith(errorResult);
	}

	@Override
	public final void onResponse(MixCandidateVideosResponse response) {

		MultiVideoViewModel vm = this.viewModel;
		vm.isLoading = false;

		List<Aweme> videos = response.getMixVideos();
		if (videos != null) {
			for (Object video : videos) {
				((ArrayList)vm.videos).add(video);
			}
		}

		// A null video list adds no raw videos, but the converted items are still appended.
		List<MixVideoItem> items = vm.toMixVideoItems(response.getMixVideos());
		((ArrayList)vm.mixVideoItems).addAll(items);
		vm.hasMore = response.getHasMore();

		// hasMore selects the result: SuccessResult6, which also carries the response, while more
		// pages remain, and SuccessResult5 with the items only on the last page.
		if (response.getHasMore()) {
			ResultContinuation<ApiResult<MixCandidateVideosResponse>> continuation = this.continuation;
			ApiResult.companion.getClass();
			// The items in the result come from a fresh toMixVideoItems call, not from the list
			// just appended to mixVideoItems.
			Object successResult = new SuccessResult6(null, response, vm.toMixVideoItems(response.getMixVideos()));
			Result2.constructorImpl(successResult);
			continuation.resumeWith(successResult);
		} else {
			ResultContinuation<ApiResult<MixCandidateVideosResponse>> continuation = this.continuation;
			ApiResult.companion.getClass();
			Object successResult = new SuccessResult5(vm.toMixVideoItems(response.getMixVideos()));
			Result2.constructorImpl(successResult);
			continuation.resumeWith(successResult);
		}
	}
}
