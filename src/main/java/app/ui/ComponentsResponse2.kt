/*
 * Carries one page's component data together with readiness, page info, source and preload flags,
 * and flattens that data's tree map into a single component list when read.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.data.PageInfo
import com.bytedance.hybrid.spark.raven.model.BaseResponse

data class ComponentsResponse2(
    public val ravenPageData: RavenPageData2? = null,
    public val isAllComponentsReady: Boolean = false,
    public val pageInfo: PageInfo? = null,
    public val isLoadFromServer: Boolean = false,
    public val preloadFlag: String? = null
) : BaseResponse() {

    val components: List<ComponentModel2>?
        get() {
            // Yields null when page data or its tree map is missing, unlike an empty page.
            val treeMap = ravenPageData?.treeMap ?: return null
            val s = ArrayList<ComponentModel2>()
            // Each read builds a fresh list, appending every entry's components in map iteration
            // order.
            for ((_, c) in treeMap) {
                s.addAll(c)
            }
            return s
        }

    override fun toString(): String =
        "ComponentsResponse(ravenPageData=$ravenPageData, isAllComponentsReady=$isAllComponentsReady, " +
            "pageInfo=$pageInfo, isLoadFromServer=$isLoadFromServer, preloadFlag=$preloadFlag)"
}
