/*
 * One cache slot: either delivered result data, or a waiting request carrying the uniqueId that
 * later data must match.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ug.datamerge.manager.CacheDataResult

data class CacheDataModel(
    val data: CacheDataResult? = null,
    val needReCall: Boolean? = null,
    val kitView: KitView? = null,
    val eventId: String? = null,
    val uniqueId: String? = null,
    val waitingTimeStamp: Long? = null,
    val containerId: String? = null
)
