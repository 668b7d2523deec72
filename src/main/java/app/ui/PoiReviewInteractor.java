/*
 * Starts a POI review interaction as a mutation built from the action, scene, review id and extra
 * data, tags it with the review id, and gives it a default result before building the flow.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.api.BaseResponse;

public final class PoiReviewInteractor {
    public static final int SUCCESS_STATUS = 0;

    public static FlowSource3 interactPoiReview(int action, String scene, String reviewId, String extra) {
        MutationTask mutationTask = MutationFactory.getInstance().mutate(new DoPoiReviewInteractMutation(scene, reviewId, action, extra));
        MutationUtils.withTag(mutationTask, new MutationTag(reviewId));
        BaseResponse baseResponse = new BaseResponse();
        // Zero is the value of SUCCESS_STATUS, so the default result reads as a success response.
        baseResponse.status_code = 0;
        MutationUtils.withDefaultResult(mutationTask, new BaseResponseResult(baseResponse));
        return mutationTask.build();
    }
}
