/*
 * Applies the result of a like or dislike request for a POI review to the view model that lists
 * the review. Each instance stores the target view model, the list position, a review model, the
 * previous liked and disliked flags, the previous like count, and the target state. When a success
 * result carries a non-null response with status_code 0, it computes the new flags and count,
 * builds a copy of the review, and writes the copy back at the stored position. An error result
 * instead rebuilds the review from the saved previous flags and count. A success with any other
 * status, or a result of another type, changes nothing. Variant 0 writes to a detail reviews view
 * model, 1 to a reviews list view model and 2 to a comment review list model.
 */
package Y;

import app.ui.BaseResponseResult;
import app.ui.BoxingUtils;
import app.ui.EmitCollector;
import app.ui.EmitContinuation;
import app.ui.MotaError;
import app.ui.MotaSuccess;
import app.ui.ResultWrapper7;
import app.ui.StringBuilderUtils;

import com.ss.android.ugc.aweme.base.api.BaseResponse;
import com.ss.android.ugc.aweme.poi.detail.reviews.PoiDetailReviewsViewModel;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi.PoiReviewModel;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi.PoiReviewStatisticsModel;
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi.PoiReviewUserStatusModel;
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsListViewModel;
import com.ss.android.ugc.aweme.poi.reviews.tab.viewmodel.PoiCommentReviewListVM;

import kotlin.Unit;

public class PoiReviewStatusCollector implements EmitCollector {
    /**
     * The base for the success adjustment and the value put back on error; the success paths never
     * let it go below 0.
     */
    public long likeCount;
    public int position;
    /**
     * Used as the template for every copy() call; the copy, not this object, is what gets written
     * at position.
     */
    public Object review;
    /**
     * Cast to a different view model type per variant, so pairing a variant with the wrong model
     * throws ClassCastException when a result arrives.
     */
    public Object viewModel;
    /**
     * Used only by the error paths, which put it back into the review's user status.
     */
    public boolean wasDisliked;
    /**
     * Used by the error paths to restore state, and by the dislike success paths to decide whether
     * the like count drops.
     */
    public boolean wasLiked;
    // Disliked state for the dislike variants, liked state for the like variant
    public boolean targetActive;
    // Selects which collector body emit runs
    public final int variant;

    public PoiReviewStatusCollector(Object viewModel, int position, Object review, boolean wasLiked, boolean wasDisliked, long likeCount, boolean targetActive, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.position = position;
        this.review = review;
        this.wasLiked = wasLiked;
        this.wasDisliked = wasDisliked;
        this.likeCount = likeCount;
        this.targetActive = targetActive;
    }

    // Applies the dislike result on success, restores the previous state on error
    public static final Object onDetailDislikeResult(PoiReviewStatusCollector collector, Object it, EmitContinuation continuation) {
        // Results that are neither MotaSuccess nor MotaError fall through both branches and leave
        // the review untouched.
        ResultWrapper7 motaResult = (ResultWrapper7) it;
        if (motaResult instanceof MotaSuccess) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("dislike - motaSuccess: ").append(motaResult));
            BaseResponse baseResponse = ((BaseResponseResult) ((MotaSuccess) motaResult).data).response;
            // A null response or a non-zero status_code counts as no change at all. The stored
            // position keeps whatever it held before, and nothing is restored.
            if (baseResponse != null && baseResponse.status_code == 0) {
                PoiDetailReviewsViewModel poiDetailReviewsViewModel = (PoiDetailReviewsViewModel) collector.viewModel;
                int position = collector.position;
                boolean targetActive = collector.targetActive;
                PoiReviewModel poiReviewModel = (PoiReviewModel) collector.review;
                boolean wasLiked = collector.wasLiked;
                long likeCount = collector.likeCount;
                PoiReviewUserStatusModel poiReviewUserStatusModel = null;
                PoiReviewStatisticsModel poiReviewStatisticsModel = null;
                // Setting a dislike forces liked to false and disliked to true. If the review was
                // liked, one like is removed: a count of 5 becomes 4, and a count of 0 stays 0
                // because of the max with 0.
                if (targetActive) {
                    PoiReviewUserStatusModel userStatus = poiReviewModel.getUserStatus();
                    // A review with no user status keeps a null user status in the copy.
                    PoiReviewUserStatusModel copy = userStatus != null ? userStatus.copy(Boolean.valueOf(false), Boolean.valueOf(targetActive)) : null;
                    PoiReviewStatisticsModel statistics = poiReviewModel.getStatistics();
                    // If the review has no statistics, poiReviewStatisticsModel stays null, so the
                    // copy below also carries null statistics.
                    if (statistics != null) {
                        if (wasLiked) {
                            likeCount = Math.max(0L, likeCount - 1);
                        }
                        poiReviewStatisticsModel = statistics.copy(BoxingUtils.boxLong(likeCount));
                    }
                    // Every field except statistics and user status is carried over from the
                    // stored review unchanged.
                    poiReviewModel = poiReviewModel.copy(poiReviewModel.poiId, poiReviewModel.reviewId, poiReviewModel.author, poiReviewModel.content, poiReviewModel.basicInfo, poiReviewStatisticsModel, copy, poiReviewModel.source, poiReviewModel.brandName, poiReviewModel.brandLogo, poiReviewModel.darkModeBrandLogo, poiReviewModel.externalUrl, poiReviewModel.status, poiReviewModel.serverParam, poiReviewModel.isAnonymous, poiReviewModel.hasFoldedReviews, poiReviewModel.extraInfo, poiReviewModel.tagInfo, poiReviewModel.imageList, poiReviewModel.hotTag, poiReviewModel.ranking, poiReviewModel.recommendInfo, poiReviewModel.shareInfo, poiReviewModel.ipInfo, poiReviewModel.extraFlag, poiReviewModel.sourceExtra);
                } else {
                    PoiReviewUserStatusModel userStatus2 = poiReviewModel.getUserStatus();
                    if (userStatus2 != null) {
                        poiReviewUserStatusModel = userStatus2.copy(userStatus2.liked, Boolean.valueOf(false));
                    }
                    poiReviewModel = poiReviewModel.copy(poiReviewModel.poiId, poiReviewModel.reviewId, poiReviewModel.author, poiReviewModel.content, poiReviewModel.basicInfo, poiReviewModel.statistics, poiReviewUserStatusModel, poiReviewModel.source, poiReviewModel.brandName, poiReviewModel.brandLogo, poiReviewModel.darkModeBrandLogo, poiReviewModel.externalUrl, poiReviewModel.status, poiReviewModel.serverParam, poiReviewModel.isAnonymous, poiReviewModel.hasFoldedReviews, poiReviewModel.extraInfo, poiReviewModel.tagInfo, poiReviewModel.imageList, poiReviewModel.hotTag, poiReviewModel.ranking, poiReviewModel.recommendInfo, poiReviewModel.shareInfo, poiReviewModel.ipInfo, poiReviewModel.extraFlag, poiReviewModel.sourceExtra);
                }
                // The update is positional, so if the list changed between the request and this
                // result, another item at that index gets overwritten.
                poiDetailReviewsViewModel.updateReviewAt(position, poiReviewModel);
            }
        } else if (motaResult instanceof MotaError) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("dislike - motaError: ").append(motaResult));
            PoiDetailReviewsViewModel poiDetailReviewsViewModel2 = (PoiDetailReviewsViewModel) collector.viewModel;
            int position = collector.position;
            PoiReviewUserStatusModel userStatus3 = ((PoiReviewModel) collector.review).getUserStatus();
            PoiReviewUserStatusModel copy2 = userStatus3 != null ? userStatus3.copy(Boolean.valueOf(collector.wasLiked), Boolean.valueOf(collector.wasDisliked)) : null;
            PoiReviewStatisticsModel statistics2 = ((PoiReviewModel) collector.review).getStatistics();
            // Restores the saved like count as it is, with no floor applied.
            PoiReviewStatisticsModel copy3 = statistics2 != null ? statistics2.copy(BoxingUtils.boxLong(collector.likeCount)) : null;
            PoiReviewModel poiReviewModel2 = (PoiReviewModel) collector.review;
            poiDetailReviewsViewModel2.updateReviewAt(position, poiReviewModel2.copy(poiReviewModel2.poiId, poiReviewModel2.reviewId, poiReviewModel2.author, poiReviewModel2.content, poiReviewModel2.basicInfo, copy3, copy2, poiReviewModel2.source, poiReviewModel2.brandName, poiReviewModel2.brandLogo, poiReviewModel2.darkModeBrandLogo, poiReviewModel2.externalUrl, poiReviewModel2.status, poiReviewModel2.serverParam, poiReviewModel2.isAnonymous, poiReviewModel2.hasFoldedReviews, poiReviewModel2.extraInfo, poiReviewModel2.tagInfo, poiReviewModel2.imageList, poiReviewModel2.hotTag, poiReviewModel2.ranking, poiReviewModel2.recommendInfo, poiReviewModel2.shareInfo, poiReviewModel2.ipInfo, poiReviewModel2.extraFlag, poiReviewModel2.sourceExtra));
        }
        return Unit.INSTANCE;
    }

    // Applies the dislike result on success, restores the previous state on error
    public static final Object onListDislikeResult(PoiReviewStatusCollector collector, Object it, EmitContinuation continuation) {
        // Same steps and rules as onDetailDislikeResult; the only difference is that the result
        // goes to a PoiReviewsListViewModel through listSetItemAt.
        ResultWrapper7 motaResult = (ResultWrapper7) it;
        if (motaResult instanceof MotaSuccess) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("dislike - motaSuccess: ").append(motaResult));
            BaseResponse baseResponse = ((BaseResponseResult) ((MotaSuccess) motaResult).data).response;
            if (baseResponse != null && baseResponse.status_code == 0) {
                PoiReviewsListViewModel poiReviewsListViewModel = (PoiReviewsListViewModel) collector.viewModel;
                int position = collector.position;
                boolean targetActive = collector.targetActive;
                PoiReviewModel poiReviewModel = (PoiReviewModel) collector.review;
                boolean wasLiked = collector.wasLiked;
                long likeCount = collector.likeCount;
                PoiReviewUserStatusModel poiReviewUserStatusModel = null;
                PoiReviewStatisticsModel poiReviewStatisticsModel = null;
                if (targetActive) {
                    PoiReviewUserStatusModel userStatus = poiReviewModel.getUserStatus();
                    PoiReviewUserStatusModel copy = userStatus != null ? userStatus.copy(Boolean.valueOf(false), Boolean.valueOf(targetActive)) : null;
                    PoiReviewStatisticsModel statistics = poiReviewModel.getStatistics();
                    if (statistics != null) {
                        if (wasLiked) {
                            // Drops one like only when the review was liked before the dislike.
                            // For example, a wasLiked review with a count of 1 ends at 0.
                            likeCount = Math.max(0L, likeCount - 1);
                        }
                        poiReviewStatisticsModel = statistics.copy(BoxingUtils.boxLong(likeCount));
                    }
                    poiReviewModel = poiReviewModel.copy(poiReviewModel.poiId, poiReviewModel.reviewId, poiReviewModel.author, poiReviewModel.content, poiReviewModel.basicInfo, poiReviewStatisticsModel, copy, poiReviewModel.source, poiReviewModel.brandName, poiReviewModel.brandLogo, poiReviewModel.darkModeBrandLogo, poiReviewModel.externalUrl, poiReviewModel.status, poiReviewModel.serverParam, poiReviewModel.isAnonymous, poiReviewModel.hasFoldedReviews, poiReviewModel.extraInfo, poiReviewModel.tagInfo, poiReviewModel.imageList, poiReviewModel.hotTag, poiReviewModel.ranking, poiReviewModel.recommendInfo, poiReviewModel.shareInfo, poiReviewModel.ipInfo, poiReviewModel.extraFlag, poiReviewModel.sourceExtra);
                } else {
                    PoiReviewUserStatusModel userStatus2 = poiReviewModel.getUserStatus();
                    if (userStatus2 != null) {
                        // The liked flag comes from the review's current user status, not from
                        // wasLiked.
                        poiReviewUserStatusModel = userStatus2.copy(userStatus2.liked, Boolean.valueOf(false));
                    }
                    poiReviewModel = poiReviewModel.copy(poiReviewModel.poiId, poiReviewModel.reviewId, poiReviewModel.author, poiReviewModel.content, poiReviewModel.basicInfo, poiReviewModel.statistics, poiReviewUserStatusModel, poiReviewModel.source, poiReviewModel.brandName, poiReviewModel.brandLogo, poiReviewModel.darkModeBrandLogo, poiReviewModel.externalUrl, poiReviewModel.status, poiReviewModel.serverParam, poiReviewModel.isAnonymous, poiReviewModel.hasFoldedReviews, poiReviewModel.extraInfo, poiReviewModel.tagInfo, poiReviewModel.imageList, poiReviewModel.hotTag, poiReviewModel.ranking, poiReviewModel.recommendInfo, poiReviewModel.shareInfo, poiReviewModel.ipInfo, poiReviewModel.extraFlag, poiReviewModel.sourceExtra);
                }
                // Replaces the list item at the stored position with the rebuilt review.
                poiReviewsListViewModel.listSetItemAt(position, poiReviewModel);
            }
        } else if (motaResult instanceof MotaError) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("dislike - motaError: ").append(motaResult));
            PoiReviewsListViewModel poiReviewsListViewModel2 = (PoiReviewsListViewModel) collector.viewModel;
            int position = collector.position;
            // Restores both saved flags, whatever targetActive asked for.
            PoiReviewUserStatusModel userStatus3 = ((PoiReviewModel) collector.review).getUserStatus();
            PoiReviewUserStatusModel copy2 = userStatus3 != null ? userStatus3.copy(Boolean.valueOf(collector.wasLiked), Boolean.valueOf(collector.wasDisliked)) : null;
            PoiReviewStatisticsModel statistics2 = ((PoiReviewModel) collector.review).getStatistics();
            PoiReviewStatisticsModel copy3 = statistics2 != null ? statistics2.copy(BoxingUtils.boxLong(collector.likeCount)) : null;
            PoiReviewModel poiReviewModel2 = (PoiReviewModel) collector.review;
            poiReviewsListViewModel2.listSetItemAt(position, poiReviewModel2.copy(poiReviewModel2.poiId, poiReviewModel2.reviewId, poiReviewModel2.author, poiReviewModel2.content, poiReviewModel2.basicInfo, copy3, copy2, poiReviewModel2.source, poiReviewModel2.brandName, poiReviewModel2.brandLogo, poiReviewModel2.darkModeBrandLogo, poiReviewModel2.externalUrl, poiReviewModel2.status, poiReviewModel2.serverParam, poiReviewModel2.isAnonymous, poiReviewModel2.hasFoldedReviews, poiReviewModel2.extraInfo, poiReviewModel2.tagInfo, poiReviewModel2.imageList, poiReviewModel2.hotTag, poiReviewModel2.ranking, poiReviewModel2.recommendInfo, poiReviewModel2.shareInfo, poiReviewModel2.ipInfo, poiReviewModel2.extraFlag, poiReviewModel2.sourceExtra));
        }
        return Unit.INSTANCE;
    }

    // Applies the like result on success, restores the previous state on error
    public static final Object onCommentLikeResult(PoiReviewStatusCollector collector, Object it, EmitContinuation continuation) {
        // Like handling: targetActive true adds a like and false removes one. On error, the saved
        // flags and count are restored.
        ResultWrapper7 motaResult = (ResultWrapper7) it;
        if (motaResult instanceof MotaSuccess) {
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("like - motaSuccess: ").append(motaResult));
            BaseResponse baseResponse = ((BaseResponseResult) ((MotaSuccess) motaResult).data).response;
            // As in the dislike handlers, only a non-null response with status_code 0 leads to an
            // update.
            if (baseResponse != null && baseResponse.status_code == 0) {
                PoiCommentReviewListVM poiCommentReviewListVM = (PoiCommentReviewListVM) collector.viewModel;
                int position = collector.position;
                boolean targetActive = collector.targetActive;
                PoiReviewModel poiReviewModel = (PoiReviewModel) collector.review;
                long likeCount = collector.likeCount;
                PoiReviewUserStatusModel poiReviewUserStatusModel = null;
                // Adding a like raises the count by one from the saved value (7 becomes 8). It
                // sets liked to true and clears disliked, so a review is never left both liked and
                // disliked.
                if (targetActive) {
                    PoiReviewStatisticsModel statistics = poiReviewModel.getStatistics();
                    // wasLiked is not consulted here; the increment always starts from the stored
                    // likeCount.
                    PoiReviewStatisticsModel copy = statistics != null ? statistics.copy(BoxingUtils.boxLong(likeCount + 1)) : null;
                    PoiReviewUserStatusModel userStatus = poiReviewModel.getUserStatus();
                    if (userStatus != null) {
                        poiReviewUserStatusModel = userStatus.copy(Boolean.valueOf(targetActive), Boolean.valueOf(false));
                    }
                    poiReviewModel = poiReviewModel.copy(poiReviewModel.poiId, poiReviewModel.reviewId, poiReviewModel.author, poiReviewModel.content, poiReviewModel.basicInfo, copy, poiReviewUserStatusModel, poiReviewModel.source, poiReviewModel.brandName, poiReviewModel.brandLogo, poiReviewModel.darkModeBrandLogo, poiReviewModel.externalUrl, poiReviewModel.status, poiReviewModel.serverParam, poiReviewModel.isAnonymous, poiReviewModel.hasFoldedReviews, poiReviewModel.extraInfo, poiReviewModel.tagInfo, poiReviewModel.imageList, poiReviewModel.hotTag, poiReviewModel.ranking, poiReviewModel.recommendInfo, poiReviewModel.shareInfo, poiReviewModel.ipInfo, poiReviewModel.extraFlag, poiReviewModel.sourceExtra);
                } else {
                    PoiReviewStatisticsModel statistics2 = poiReviewModel.getStatistics();
                    PoiReviewStatisticsModel copy2 = statistics2 != null ? statistics2.copy(BoxingUtils.boxLong(Math.max(0L, likeCount - 1))) : null;
                    PoiReviewUserStatusModel userStatus2 = poiReviewModel.getUserStatus();
                    if (userStatus2 != null) {
                        poiReviewUserStatusModel = userStatus2.copy(Boolean.valueOf(false), Boolean.valueOf(false));
                    }
                    poiReviewModel = poiReviewModel.copy(poiReviewModel.poiId, poiReviewModel.reviewId, poiReviewModel.author, poiReviewModel.content, poiReviewModel.basicInfo, copy2, poiReviewUserStatusModel, poiReviewModel.source, poiReviewModel.brandName, poiReviewModel.brandLogo, poiReviewModel.darkModeBrandLogo, poiReviewModel.externalUrl, poiReviewModel.status, poiReviewModel.serverParam, poiReviewModel.isAnonymous, poiReviewModel.hasFoldedReviews, poiReviewModel.extraInfo, poiReviewModel.tagInfo, poiReviewModel.imageList, poiReviewModel.hotTag, poiReviewModel.ranking, poiReviewModel.recommendInfo, poiReviewModel.shareInfo, poiReviewModel.ipInfo, poiReviewModel.extraFlag, poiReviewModel.sourceExtra);
                }
                // Writes the rebuilt review at the stored position in the comment review list
                // model.
                poiCommentReviewListVM.listSetItemAt(position, poiReviewModel);
            }
        } else if (motaResult instanceof MotaError) {
            // On error the saved count is used as it is, and both saved flags go back into the
            // user status when one exists.
            StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("like - motaError: ").append(motaResult));
            PoiCommentReviewListVM poiCommentReviewListVM2 = (PoiCommentReviewListVM) collector.viewModel;
            int position = collector.position;
            PoiReviewModel poiReviewModel2 = (PoiReviewModel) collector.review;
            PoiReviewStatisticsModel statistics3 = poiReviewModel2.getStatistics();
            PoiReviewStatisticsModel copy3 = statistics3 != null ? statistics3.copy(BoxingUtils.boxLong(collector.likeCount)) : null;
            PoiReviewUserStatusModel poiReviewUserStatusModel = null;
            PoiReviewUserStatusModel userStatus3 = ((PoiReviewModel) collector.review).getUserStatus();
            if (userStatus3 != null) {
                poiReviewUserStatusModel = userStatus3.copy(Boolean.valueOf(collector.wasLiked), Boolean.valueOf(collector.wasDisliked));
            }
            // Unlike the success paths, this copy is built from the stored review directly instead
            // of from a reassigned local.
            poiCommentReviewListVM2.listSetItemAt(position, poiReviewModel2.copy(poiReviewModel2.poiId, poiReviewModel2.reviewId, poiReviewModel2.author, poiReviewModel2.content, poiReviewModel2.basicInfo, copy3, poiReviewUserStatusModel, poiReviewModel2.source, poiReviewModel2.brandName, poiReviewModel2.brandLogo, poiReviewModel2.darkModeBrandLogo, poiReviewModel2.externalUrl, poiReviewModel2.status, poiReviewModel2.serverParam, poiReviewModel2.isAnonymous, poiReviewModel2.hasFoldedReviews, poiReviewModel2.extraInfo, poiReviewModel2.tagInfo, poiReviewModel2.imageList, poiReviewModel2.hotTag, poiReviewModel2.ranking, poiReviewModel2.recommendInfo, poiReviewModel2.shareInfo, poiReviewModel2.ipInfo, poiReviewModel2.extraFlag, poiReviewModel2.sourceExtra));
        }
        return Unit.INSTANCE;
    }

    @Override // app.ui.EmitCollector
    public final Object emit(Object obj, EmitContinuation continuation) {
        // The continuation is never used; each handler finishes synchronously and returns Unit,
        // while an unknown variant returns null.
        switch (this.variant) {
            case 0:
                return onDetailDislikeResult(this, obj, continuation);
            case 1:
                return onListDislikeResult(this, obj, continuation);
            case 2:
                return onCommentLikeResult(this, obj, continuation);
            default:
                return null;
        }
    }
}
