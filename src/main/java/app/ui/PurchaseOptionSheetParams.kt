/*
 * Carries the inputs for a purchase-option sheet: the options and which one to preselect, plus
 * entry flags and tracking fields. As a data class it gets equals, hashCode, copy and toString
 * over every property.
 */
package app.ui

import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.model.PurchaseOption
import java.io.Serializable

/**
 * Java serialization writes every non-null property, so each referenced type such as
 * PurchaseOption or AnchorInfo2 must itself be serializable or writing fails at runtime.
 */
data class PurchaseOptionSheetParams(
   val firstUnpurchasedSeqId: Int,
   val purchaseOptions: List<PurchaseOption>,
   val hasUserPartialPurchased: Boolean,
   val preselectIndex: Int?,
   val sourceWay: PaidPurchaseSource,
   val collectionDetailModel: CollectionDetailModel?,
   val isFromAnchor: Boolean,
   val isFromBottomBanner: Boolean,
   val isFromSdp: Boolean,
   val enterFrom: String?,
   val preselectAllOrRemaining: Boolean,
   val index: Int?,
   val isAutoDisplay: Boolean,
   val groupId: String?,
   val seriesDescriptionModel: SeriesDescriptionSectionModel?,
   val orderSubmissionExpGroup: Int?,
   val anchorInfo: AnchorInfo2?,
   val isLimitedFree: Boolean?,
   val isFromHotZone: Boolean?,
   val sourceCard: String?,
   val isFromAds: Boolean,
   val isCurrentAwemeLocked: Boolean,
   val hasUrllessData: Boolean,
   val anchorCount: Int,
   val anchorId: String?,
   val roomId: Long?,
   val sourceInfo: CollectionInfo?,
   val seriesEnterEntrance: String?,
   val isFromDramaComponent: Boolean?,
) : Serializable
