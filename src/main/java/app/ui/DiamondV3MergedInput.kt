/*
 * Joins a required diamond list with optional V3 and in-app purchase lists and each source's extra
 * data; only the first extra defaults to null.
 */
package app.ui

import com.bytedance.android.livesdk.wallet.Diamond
import webcast.api.profit.IapListResult
import webcast.api.profit.ListV3Result

data class DiamondV3MergedInput(
    val data: List<Diamond>,
    val dataV3: List<Diamond>?,
    val extra: IapListResult.ListResultExtra? = null,
    val extraV3: ListV3Result.Extra?,
    val iapResult: List<Diamond>?
)
