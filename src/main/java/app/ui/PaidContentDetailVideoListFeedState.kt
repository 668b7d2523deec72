/*
 * Holds the whole screen state of a paid collection's video feed as one immutable value: the item
 * list with its load-more, load-latest and refresh progress, the collection detail request and
 * result, purchase options, playback position, paywall data and popup flags. As a data class, it
 * changes only by copying with new values. It implements ListViewModelState, with itself and
 * DetailState as type arguments, through the four overridden list fields.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.model.PaidCollectionDetailResponse
import com.ss.android.ugc.aweme.model.PaywallInfoModel
import com.ss.android.ugc.aweme.model.PurchaseOption

/**
 * Every field has a default, so a no-argument instance is the starting state: requests start as
 * Uninitialized, most optional data as null and flags as false, while orderSubmissionExpGroup
 * starts at 1 and bizCode at 0.
 */
data class PaidContentDetailVideoListFeedState(
    override val listState: ListState<DetailState> = ListState(),
    override val loadMoreState: Async<LoadResult> = Uninitialized,
    override val loadLatestState: Async<LoadResult> = Uninitialized,
    override val refreshState: Async<LoadResult> = Uninitialized,
    val collectionDetailResponse: Async<PaidCollectionDetailResponse> = Uninitialized,
    val collectionDetail: CollectionDetailModel? = null,
    val firstUnpurchasedSeqId: Int? = null,
    val purchaseOptions: List<PurchaseOption>? = null,
    val preselectIndex: Int? = null,
    val miniDramaPurchaseClickEvent: ResultHolder<Unit>? = null,
    val hasIntroVideo: Boolean? = null,
    val playingVideoIndex: Int? = null,
    val playingVideoAid: String? = null,
    val isFirstVideoPlayed: Boolean? = null,
    val showFavoriteToastEvent: ResultHolder<Boolean>? = null,
    val isFavorite: Boolean = false,
    val refund: Boolean = false,
    val orderSubmissionExpGroup: Int = 1,
    val urlLessRequestState: Async<LoadResult>? = null,
    val bizCode: Int? = 0,
    val bizMessage: String? = "",
    val isNewPurchase: Boolean = false,
    val purchaseOptionMarketplacePrices: List<PaywallResult>? = null,
    val paywallInfoModel: PaywallInfoModel? = null,
    val paywallInfoMarketplacePrice: PaywallResult? = null,
    val shouldShowRetentionModal: Boolean = false,
    val retentionModalOpenSource: PanelAction? = null,
    val shouldShowPurchasedExitFeedPopup: Boolean = false,
    val curAweme: Aweme? = null,
) : ListViewModelState<PaidContentDetailVideoListFeedState, DetailState>
