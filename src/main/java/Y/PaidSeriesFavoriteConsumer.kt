/*
 * Handles replies to a series favorite request and brings local state in line with the requested
 * favorite flag, with one class serving three callbacks picked by kind. Kind 0 updates a
 * PaidSeriesAddedSeriesViewModel, but only when the status code is zero. Kinds 1 and 2 mark the
 * paid collection followed through IPaidContentService, post events on EventDispatcher, and
 * rewrite the collection model cached by the MiniDramaDetailOperatorLoader operator with the new
 * isFavorite. The viewModel field holds a different object per kind. seriesId and isFavorite
 * describe the request being answered; neither is read from the reply.
 */
package Y

import shared.EventDispatcher
import app.ui.FavoriteSeriesEvent
import app.ui.FavoriteToastEvent
import app.ui.MiniDramaDetailOperatorLoader
import app.ui.SeriesFavoriteState
import app.ui.TraceLogger
import shared.ValueConsumer
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.model.SeriesFavoriteResponse
import com.ss.android.ugc.aweme.paidseries.broadcaster.before.viewmodel.PaidSeriesAddedSeriesViewModel
import com.ss.android.ugc.aweme.series.common.serviceimpl.MiniDramaNetworkApiServiceImpl
import com.ss.android.ugc.aweme.series.favorite.serviceimpl.SeriesFavoriteServiceImpl
import com.ss.android.ugc.aweme.service.IPaidContentService

/**
 * Callbacks for paid series favorite requests.
 *
 * kind 0 = onRemoveClick$2 (PaidSeriesAddedSeriesViewModel),
 * kind 1 = reportSeriesFavoriteAction$1 (SeriesFavoriteServiceImpl),
 * kind 2 = reportSeriesFavoriteAction$2 (MiniDramaNetworkApiServiceImpl)
 */
class PaidSeriesFavoriteConsumer(
    @JvmField var viewModel: Any?,
    @JvmField var seriesId: Long,
    @JvmField var isFavorite: Boolean,
    @JvmField val kind: Int
) : ValueConsumer<Any?> {
    /**
     * result must be a BaseResponse for kind 0 and a SeriesFavoriteResponse for kind 1. Kind 2
     * never reads it, so any value there, null included, is accepted. Kinds other than 0 to 2 do
     * nothing.
     */
    override fun accept(result: Any?) {
        when (kind) {
            0 -> {
                // PaidSeriesAddedSeriesViewModel.onRemoveClick$2
                TraceLogger.begin("PaidSeriesAddedSeriesViewModel@10d0.onRemoveClick\$2")
                // A null result, or one of another type, fails this cast before any state changes.
                val response = result as BaseResponse
                // Any non-zero status_code leaves the view model untouched and reports nothing
                // further. For example, seriesId 42 with isFavorite false and status_code 0 sets
                // SeriesFavoriteState(42, false).
                if (response.status_code == 0) {
                    (viewModel as PaidSeriesAddedSeriesViewModel).setState(
                        SeriesFavoriteState(seriesId, isFavorite)
                    )
                }
                TraceLogger.end("PaidSeriesAddedSeriesViewModel@10d0.onRemoveClick\$2")
            }
            1 -> {
                // SeriesFavoriteServiceImpl.reportSeriesFavoriteAction$1
                TraceLogger.begin("SeriesFavoriteServiceImpl@185c.reportSeriesFavoriteAction\$1")
                // A null result, or one that is not a SeriesFavoriteResponse, fails this cast
                // before the followed flag is set.
                val response = result as SeriesFavoriteResponse
                // In this kind the viewModel field holds the SeriesFavoriteServiceImpl. The
                // followed flag is set from isFavorite before the response is looked at, so it
                // changes even when isAdd is false or null.
                val serviceImpl = viewModel as SeriesFavoriteServiceImpl
                (serviceImpl.paidContentLazy.value as IPaidContentService)
                    .setPaidCollectionFollowed(seriesId, isFavorite)
                // isAdd is nullable, and only an explicit true posts FavoriteSeriesEvent; null and
                // false both skip it. The toast event below is posted in every case. For example,
                // isAdd null with isFavorite true posts only FavoriteToastEvent(true).
                if (response.isAdd == true) {
                    EventDispatcher.post(FavoriteSeriesEvent(isFavorite))
                }
                EventDispatcher.post(FavoriteToastEvent(isFavorite))
                // The cached model is rewritten only when an operator exists and it holds a model
                // for seriesId. If either lookup returns null, the whole step is skipped without
                // error.
                MiniDramaDetailOperatorLoader.loadOperator()?.let { operator ->
                    operator.getCollectionModel(seriesId)?.let { model ->
                        val updated = model.copy(
                            collectionId = model.collectionId,
                            collectionName = model.collectionName,
                            collectionDescription = model.collectionDescription,
                            collectionCover = model.collectionCover,
                            collectionCreator = model.collectionCreator,
                            collectionPublishTimestamp = model.collectionPublishTimestamp,
                            collectionCreateTimestamp = model.collectionCreateTimestamp,
                            collectionStatus = model.collectionStatus,
                            collectionSalesNum = model.collectionSalesNum,
                            collectionRatingNum = model.collectionRatingNum,
                            collectionRating = model.collectionRating,
                            collectionVideoNum = model.collectionVideoNum,
                            collectionTotalDuration = model.collectionTotalDuration,
                            hasPurchasedCollection = model.hasPurchasedCollection,
                            canReviewCollection = model.canReviewCollection,
                            shouldPromptReview = model.shouldPromptReview,
                            canCollectionRefund = model.canCollectionRefund,
                            paidVideoList = model.paidVideoList,
                            paidContentReviewSection = model.paidContentReviewSection,
                            isEagerReviewDisplayed = model.isEagerReviewDisplayed,
                            isStandardReviewDisplayed = model.isStandardReviewDisplayed,
                            replaceRatingWithCta = model.replaceRatingWithCta,
                            priceInfo = model.priceInfo,
                            discountedPriceInfo = model.discountedPriceInfo,
                            hasVoucher = model.hasVoucher,
                            voucherId = model.voucherId,
                            voucherStatus = model.voucherStatus,
                            voucherTag = model.voucherTag,
                            voucherDescription = model.voucherDescription,
                            voucherIsCountdown = model.voucherIsCountdown,
                            voucherExpireTimestamp = model.voucherExpireTimestamp,
                            voucherUrgencyType = model.voucherUrgencyType,
                            videoCompletionThreshold = model.videoCompletionThreshold,
                            webPaymentLink = model.webPaymentLink,
                            isFavorite = isFavorite,
                            enableSingleVideoPurchase = model.enableSingleVideoPurchase,
                            singleVideoPriceInfo = model.singleVideoPriceInfo,
                            hasUserPartialPurchased = model.hasUserPartialPurchased,
                            purchasedVideosText = model.purchasedVideosText,
                            hasConfirmedEpisodePurchase = model.hasConfirmedEpisodePurchase,
                            numPurchasedVideos = model.numPurchasedVideos,
                            numWatched = model.numWatched,
                            tvRatingInfo = model.tvRatingInfo,
                            category = model.category,
                            discountDescription = model.discountDescription,
                            tabRange = model.tabRange,
                            isLimitedFree = model.isLimitedFree,
                            bottomBarSubTitle = model.bottomBarSubTitle,
                            episodePanelSubtitle = model.episodePanelSubtitle,
                            shouldHideShareButton = model.shouldHideShareButton,
                            shouldHideFavoriteButton = model.shouldHideFavoriteButton,
                            shouldHideReportButton = model.shouldHideReportButton,
                            freeTagText = model.freeTagText,
                            bottomBarTitle = model.bottomBarTitle,
                            bottomBarDesc = model.bottomBarDesc
                        )
                        // Every copy argument above passes the model's own value except
                        // isFavorite, so the result equals the cached model with only the favorite
                        // flag changed. The operator is fetched again here instead of reusing the
                        // one above. If this second loadOperator call returns null, the updated
                        // model is dropped.
                        MiniDramaDetailOperatorLoader.loadOperator()?.setCollectionDetail(updated)
                    }
                }
                TraceLogger.end("SeriesFavoriteServiceImpl@185c.reportSeriesFavoriteAction\$1")
            }
            2 -> {
                // MiniDramaNetworkApiServiceImpl.reportSeriesFavoriteAction$2
                TraceLogger.begin("MiniDramaNetworkApiServiceImpl@2a59.reportSeriesFavoriteAction\$2")
                // Here the viewModel field holds a MiniDramaNetworkApiServiceImpl. Because result
                // is never read, this branch behaves the same whatever the reply contains,
                // including a failed one.
                val serviceImpl = viewModel as MiniDramaNetworkApiServiceImpl
                (serviceImpl.paidContentServiceLazy.value as IPaidContentService)
                    .setPaidCollectionFollowed(seriesId, isFavorite)
                // Unlike kind 1, FavoriteSeriesEvent is posted unconditionally here and no
                // FavoriteToastEvent is sent.
                EventDispatcher.post(FavoriteSeriesEvent(isFavorite))
                // This is the same model rewrite as kind 1: only isFavorite changes, and the step
                // is skipped when there is no operator or no model for seriesId.
                MiniDramaDetailOperatorLoader.loadOperator()?.let { operator ->
                    operator.getCollectionModel(seriesId)?.let { model ->
                        val updated = model.copy(
                            collectionId = model.collectionId,
                            collectionName = model.collectionName,
                            collectionDescription = model.collectionDescription,
                            collectionCover = model.collectionCover,
                            collectionCreator = model.collectionCreator,
                            collectionPublishTimestamp = model.collectionPublishTimestamp,
                            collectionCreateTimestamp = model.collectionCreateTimestamp,
                            collectionStatus = model.collectionStatus,
                            collectionSalesNum = model.collectionSalesNum,
                            collectionRatingNum = model.collectionRatingNum,
                            collectionRating = model.collectionRating,
                            collectionVideoNum = model.collectionVideoNum,
                            collectionTotalDuration = model.collectionTotalDuration,
                            hasPurchasedCollection = model.hasPurchasedCollection,
                            canReviewCollection = model.canReviewCollection,
                            shouldPromptReview = model.shouldPromptReview,
                            canCollectionRefund = model.canCollectionRefund,
                            paidVideoList = model.paidVideoList,
                            paidContentReviewSection = model.paidContentReviewSection,
                            isEagerReviewDisplayed = model.isEagerReviewDisplayed,
                            isStandardReviewDisplayed = model.isStandardReviewDisplayed,
                            replaceRatingWithCta = model.replaceRatingWithCta,
                            priceInfo = model.priceInfo,
                            discountedPriceInfo = model.discountedPriceInfo,
                            hasVoucher = model.hasVoucher,
                            voucherId = model.voucherId,
                            voucherStatus = model.voucherStatus,
                            voucherTag = model.voucherTag,
                            voucherDescription = model.voucherDescription,
                            voucherIsCountdown = model.voucherIsCountdown,
                            voucherExpireTimestamp = model.voucherExpireTimestamp,
                            voucherUrgencyType = model.voucherUrgencyType,
                            videoCompletionThreshold = model.videoCompletionThreshold,
                            webPaymentLink = model.webPaymentLink,
                            isFavorite = isFavorite,
                            enableSingleVideoPurchase = model.enableSingleVideoPurchase,
                            singleVideoPriceInfo = model.singleVideoPriceInfo,
                            hasUserPartialPurchased = model.hasUserPartialPurchased,
                            purchasedVideosText = model.purchasedVideosText,
                            hasConfirmedEpisodePurchase = model.hasConfirmedEpisodePurchase,
                            numPurchasedVideos = model.numPurchasedVideos,
                            numWatched = model.numWatched,
                            tvRatingInfo = model.tvRatingInfo,
                            category = model.category,
                            discountDescription = model.discountDescription,
                            tabRange = model.tabRange,
                            isLimitedFree = model.isLimitedFree,
                            bottomBarSubTitle = model.bottomBarSubTitle,
                            episodePanelSubtitle = model.episodePanelSubtitle,
                            shouldHideShareButton = model.shouldHideShareButton,
                            shouldHideFavoriteButton = model.shouldHideFavoriteButton,
                            shouldHideReportButton = model.shouldHideReportButton,
                            freeTagText = model.freeTagText,
                            bottomBarTitle = model.bottomBarTitle,
                            bottomBarDesc = model.bottomBarDesc
                        )
                        // As in kind 1, the operator is fetched afresh, and a null result here
                        // discards the update.
                        MiniDramaDetailOperatorLoader.loadOperator()?.setCollectionDetail(updated)
                    }
                }
                TraceLogger.end("MiniDramaNetworkApiServiceImpl@2a59.reportSeriesFavoriteAction\$2")
            }
        }
    }
}
