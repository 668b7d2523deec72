/*
 * Carries the inputs a purchase summary sheet is opened with; as a Serializable data class it has
 * value equality and copy. It can go through Java serialization only if each nested type, such as
 * AnchorInfo, is serializable too.
 */
package app.ui

import java.io.Serializable

/**
 * Only the four Boolean flags and multiAnchor are non-null; every other field may be null when
 * unknown.
 */
data class PurchaseSummarySheetParams(
    val entrySource: EntrySource?,
    val isFromPurchaseButton: Boolean,
    val isFromAnchor: Boolean,
    val isFromBottomBanner: Boolean,
    val isFromSdp: Boolean,
    val enterFrom: String?,
    val anchorNumber: Int?,
    val multiAnchor: Int,
    val hasIntroVideo: Boolean?,
    val groupId: String?,
    val fullSeriesPurchaseSheetModel: FullSeriesPurchaseModel?,
    val paidContentMakePurchaseETParams: PaidContentPurchaseParams?,
    val isAutoDisplay: Boolean?,
    val anchorInfo: AnchorInfo?,
    val isLimitedFree: Boolean?,
    val isFromHotZone: Boolean?,
    val sourceCard: String?,
    val sourceInfo: SourceInfo?,
    val seriesEnterEntrance: String?,
    val isFromDramaComponent: Boolean?
): Serializable
