/*
 * Provides two LiveData callbacks chosen by variant. Variant 0 passes the upvote list view model's
 * event to the video assem's monitor and update handler. Variant 1 looks up one collection's
 * voucher prices in an emitted map and updates the series description assem. That update covers
 * voucher state, the description price, the per-video price and, under conditions, a request to
 * fetch a refund rating URL.
 */
package Y

import X.PricesWithCurrency
import X.ServiceLocator31
import X.StringParser
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.upvote.detail.UpvoteListViewModelNew
import com.ss.android.ugc.aweme.upvote.detail.whitebar.UpvoteVideoAssemNew
import com.ss.android.ugc.aweme.series.seriesdetail.assem.SeriesDetailDescriptionAssem

// Shared observer; [variant] selects which callback runs on each change.
class UpvoteSeriesObserver(
    var first: Any?,
    var second: Any?,
    val variant: Int
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (variant) {
            0 -> {
                // t is ignored and the event comes from the view model in second; the monitor
                // update is skipped when monitor is null.
                val upvoteListViewModelNew: UpvoteListViewModelNew = second as UpvoteListViewModelNew
                val event = upvoteListViewModelNew.event
                (first as UpvoteVideoAssemNew).monitor?.update(event)
                (first as UpvoteVideoAssemNew).onUpvoteListUpdated(event)
            }
            1 -> {
                val vouchers: Map<String, PricesWithCurrency> = t as Map<String, PricesWithCurrency>
                // The map is keyed by collection id, and a collection with no entry leaves
                // everything untouched.
                val pricesWithCurrency: PricesWithCurrency? = vouchers
                    .get((first as CollectionDetailModel).collectionId) as PricesWithCurrency?
                if (pricesWithCurrency != null) {
                    val descriptionAssem: SeriesDetailDescriptionAssem = second as SeriesDetailDescriptionAssem
                    val collectionDetail: CollectionDetailModel = first as CollectionDetailModel
                    descriptionAssem.voucherState.onNext(pricesWithCurrency)
                    // The viewer counts as seller when the current user id equals the creator's
                    // uid; a missing creator compares against null.
                    var isSeller: Boolean = ServiceLocator31.userService().curUserId == collectionDetail
                        .collectionCreator?.uid
                    // A valid voucher with a non-empty code shows the price after voucher.
                    // Otherwise the discounted USD price is shown if present, and with neither the
                    // description is left as it was.
                    if (!pricesWithCurrency.isInvalid && StringParser.isNotEmpty(
                            pricesWithCurrency.voucherCode
                        )
                    ) {
                        descriptionAssem.bindVoucherDescription(collectionDetail, pricesWithCurrency.priceAfterVoucher)
                    } else if (collectionDetail.discountedPriceInfo != null) {
                        descriptionAssem.bindVoucherDescription(
                            collectionDetail, collectionDetail.discountedPriceInfo?.priceInUsd
                        )
                    }
                    if (collectionDetail.enableSingleVideoPurchase) {
                        // The per-video price is copied into the video list state only when
                        // single-video purchase is on.
                        descriptionAssem.videoListViewModel.setState { copy(videoPrice = pricesWithCurrency.videoPrice) }
                    }
                    descriptionAssem.withState(descriptionAssem.refundRatingViewModel) {
                        // The fetch event state is filled only when refund is not yet visible, the
                        // discounted price is positive, the viewer is not the seller and no rating
                        // URL is loaded. As a result, an existing URL is not requested again.
                        if (!it.refundFeatureVisible && collectionDetail.priceAfterDiscount > 0L && !isSeller && it.ratingUrl.isEmpty()) {
                            descriptionAssem.refundRatingViewModel.getFetchRatingUrlEvent()
                                .setState {
                                    copy(
                                        collectionDetail2 = collectionDetail,
                                        isSeller2 = isSeller,
                                        priceInfo2 = pricesWithCurrency
                                    )
                                }
                        }
                    }
                }
            }
        }
    }
}
