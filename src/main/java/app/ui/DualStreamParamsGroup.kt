/*
 * Event parameter group for one aweme: filtered and key params both come from
 * CommonKeyParams.build(), while the search service builds extra params afresh on each read.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class DualStreamParamsGroup(@JvmField val aweme: Aweme) : EventParam3 {
    override fun filteredParams(): Map<String, Any> = keyParams()

    override val extraParam: Map<String, Any>
        get() {
            val map = ParamsBuilder()
            SearchTracker4.instance.searchService.fill(map, aweme)
            return map.params
        }

    override fun keyParams(): Map<String, Any> = CommonKeyParams.build()

    override fun checkExtraParamKey(): Boolean = false
}
