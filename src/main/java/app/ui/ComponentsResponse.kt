package app.ui

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.slash.data.PageInfo

/**
 * Response holding the slash page components.
 */
data class ComponentsResponse(

    /** slash page data */
    val slashPageData: SlashPageData? = null,

    val isAllComponentsReady: Boolean = false,

    /** page info */
    val pageInfo: PageInfo? = null,

    /** is load from server */
    val isLoadFromServer: Boolean = false,

    val preloadFlag: String? = null,

    ) : BaseResponse() {

    /**
     * All components of all groups, flattened into one list.
     */
    fun getAllComponents(): List<SlashComponentModel>? {
        // Null means no data or no groups. An empty group map gives an empty list instead.
        val slashPageData = slashPageData ?: return null
        val groupedComponents = slashPageData.groupedComponents ?: return null
        val allComponents = ArrayList<SlashComponentModel>()
        // Order follows the iteration order of groupedComponents.
        groupedComponents.values.forEach {
            allComponents.addAll(it)
        }
        return allComponents
    }

    /**
     * Reads body, not groupedComponents, so the result can differ from getAllComponents.
     */
    fun getComponents(): List<SlashComponentModel>? {
        return slashPageData?.body
    }

    /**
     * Components of [getComponents] whose tree node passes isFeedNode.
     */
    fun getReadyComponents(): List<SlashComponentModel>? {
        var components = getComponents() ?: return null
        // A component with no node in treeMap, or no treeMap at all, is dropped.
        return components.filter { it.let { it1 -> slashPageData?.treeMap?.get(it1.instanceId)?.isFeedNode() == true } }
    }

    fun getComponentsByType(type: String): List<SlashComponentModel>? {
        val slashPageData = slashPageData ?: return null
        val groupedComponents = slashPageData.groupedComponents ?: return null
        // Unlike getReadyComponents, this ignores readiness and searches every group.
        return groupedComponents.values.flatten().filter { it.componentInfo.type == type }
    }
}
