/*
 * Implements PublicGroupManager by delegating to GroupEntranceManager. Its lifecycle hooks toggle
 * the manager's EventBus registration and isLoaded flag, queries read the manager's memory caches
 * (and may start background fetches), and fetchEntranceCheck suspends until the pending fetch
 * ends. It also decides whether a group can be created and formats access-criteria text.
 */
package app.ui

import android.content.Context

import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteria
import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteriaCollection
import com.ss.android.ugc.aweme.publicgroup.data.GroupCompositeType
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupEntrance
import com.ss.android.ugc.tiktok.lite.R

/**
 * PublicGroupManager 的实现
 * 提供 PublicGroup 相关入口查询的能力
 */
object GroupEntranceProvider : PublicGroupManager {

    // ========== 生命周期管理 ==========

    override fun isLoaded(): Boolean = GroupEntranceManager.isLoaded

    /**
     * unregister removes the manager from EventBus and clearCache adds it back, so campus events
     * reach it only after clearCache.
     */
    override fun unregister() {
        EventBusRegistry.unregister(GroupEntranceManager)
    }

    override fun clearCache() {
        EventBusRegistry.register(GroupEntranceManager)
    }

    override fun reset() {
        GroupEntranceManager.isLoaded = false
    }

    // ========== 核心数据查询 ==========

    override fun getCompositeState(types: List<GroupCompositeType>): EntranceCheckResult {
        return GroupEntranceManager.getEntranceCheckResult(types)
    }

    override fun getEntranceMap(types: List<GroupCompositeType>): Map<GroupCompositeType, GroupEntrance> {
        return GroupEntranceManager.getEntranceMap(types)
    }

    override fun getEntrance(type: GroupCompositeType): GroupEntrance? {
        // The lookup goes through type expansion, so the default type or a campus type is replaced
        // and returns null here.
        return GroupEntranceManager.getEntranceMap(listOf(type))[type]
    }

    override fun isEntranceValid(type: GroupCompositeType): Boolean {
        // 跨应用使用im能力
        if (type.groupCategory != GroupCategory.PUBLIC_GROUP.value) {
            val provider = ServiceRegistry.getCrossAppEntranceService()
            return provider.isCreateAllowed()
        }

        // Typed entrances use their own canCreate; an empty group type uses the common config, and
        // a missing value counts as false.
        return if (!type.groupType.isNullOrEmpty()) {
            getEntrance(type)?.canCreate == true
        } else {
            GroupEntranceManager.getEntranceCheckResult(listOf(type)).entranceCommon?.canCreate == true
        }
    }

    override suspend fun fetchEntranceCheck(type: GroupCompositeType): EntranceCheckRes {
        return GroupEntranceManager.checkEntranceValid(type)
    }


    override fun fetchEntranceList(typeList: List<GroupCompositeType>, scene: EntranceCheckScene) {
        GroupEntranceManager.fetchEntranceList(typeList, scene)
    }

    override fun getAccessCriteriaText(
        context: Context,
        collection: GroupAccessCriteriaCollection?
    ): String {
        // The fallback criteria has an empty description, so a collection with several criteria
        // but none selected yields an empty string.
        val selectedAccessCriteria = collection?.selectedAccessCriteria
            ?: GroupAccessCriteria(GroupAccessCriteriaType.GROUP_ACCESS_CRITERIA_TYPE_UNKNOWN.value, "", "")
        return when {
            collection == null -> ""
            // One criteria shows just the name; several show the name followed by the formatted
            // description.
            !collection.hasMultipleAccessCriteria -> collection.name
            selectedAccessCriteria.description.isNotEmpty() ->
                "${collection.name} ${context.getString(R.string.dzo, selectedAccessCriteria.description)}"

            else -> ""
        }
    }
}
