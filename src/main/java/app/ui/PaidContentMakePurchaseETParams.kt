/*
 * Serializable bundle of tracking parameters for a paid-content purchase event: entry-point flags
 * plus optional room, anchor, source, collection and nested IAP details. As a data class it gets
 * value equality and copy().
 */
package app.ui

import com.ss.android.ugc.aweme.model.CollectionDetailModel
import java.io.Serializable

/**
 * Nullable fields may be absent; the non-null Booleans always carry a value.
 */
data class PaidContentMakePurchaseETParams(
    val enterFrom: String,
    val isFromBottomBanner: Boolean,
    val isFromAnchor: Boolean,
    val isFromAd: Boolean,
    val isFromSDP: Boolean,
    val roomId: Long?,
    val sourceWay: SourceWay?,
    val videoCountToPurchase: Int?,
    val isPurchaseFullSeries: Boolean,
    val isInLockVideo: Boolean,
    val anchorInfo: AnchorInfo?,
    val isUrlLess: Boolean,
    val collectionDetailModel: CollectionDetailModel?,
    val anchorNumber: Int?,
    val anchorId: String?,
    val isLimitedFree: Boolean?,
    val isFromHotZone: Boolean?,
    val sourceCard: String?,
    val sourceInfo: SourceInfo?,
    val seriesEnterEntrance: String?,
    val iapETParams: IapEtParams?,
    val ifOfferBundleDiscount: String?,
    val isFromDramaComponent: Boolean?
) : Serializable
