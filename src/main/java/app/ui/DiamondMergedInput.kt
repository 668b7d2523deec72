/*
 * Combines a required wallet diamond list with an optional in-app purchase list and its extra
 * data.
 */
package app.ui

import com.bytedance.android.livesdk.wallet.Diamond
import webcast.api.profit.IapListResult

data class DiamondMergedInput(
    val walletList: List<Diamond>,
    val iapList: List<Diamond>?,
    val extra: IapListResult.ListResultExtra?
)
