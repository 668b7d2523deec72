/*
 * Keeps the grouped fetch configuration: a store of groups and a whitelist, read lazily from
 * stored JSON, plus one string set per group under a key ending in the group id. handleFetchResult
 * applies a fetched response through ABSettingsCore, then on FIRST_FINISH or FINISH replaces the
 * whitelist and merges the returned groups, which saveGroupInfo persists. checkRequestType
 * compares a request type with the stored one and wipes the groups when it changes. The updating
 * flag changes only through the synchronized begin and end pair.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.api.IDebugConfig
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.tiktok.ef.absettings.api.IABSettingFetcherConfig
import com.tiktok.ef.absettings.api.IInitAbSettingsDepend
import java.util.LinkedHashSet
import kotlin.Pair

object ABTestManager {
    // 使用 lazy wrapper，延迟且仅初始化一次
    val storeLazy by lazy {
        // Falls back to an empty FetchConfigStore when nothing is stored under the JSON key, and
        // storage is read only on the first access to store.
        ABSettingsStorage.getJson(
            "fetch_config_by_group_info",
            FetchConfigStore::class.java)
            ?: FetchConfigStore()
    }

    /** 供外层取用的 store 引用 */
    public val store: FetchConfigStore
        get() = storeLazy

    @Volatile
    var updating = false

    /** 分组ID → string set */
    fun getConfigsForGroups(ids: List<Int>): Set<String> {
        // Groups whose id is not in ids are skipped, so an empty ids list yields an empty set.
        val matched = store.groups.filter { it.groupId in ids }

        val out = mutableListOf<String>()
        for (g in matched) {
            // A group's vids can be empty in the JSON while its own string set still holds them,
            // so the set is read and cached on the group.
            if (g.vids.isEmpty()) {
                val cached = ABSettingsStorage.getSP().getStringSet(
                    "fetch_config_by_group_info_index_" + g.groupId,
                    LinkedHashSet()
                )
                g.vids = cached
            }
            out.addAll(g.vids)
        }
        // Duplicates across groups collapse here; for example, groups holding {a,b} and {b,c} give
        // {a,b,c}.
        return out.toMutableSet()
    }

    fun getRequestTypeAndGroups(pullType: Int): Pair<Int, List<String>> {
        // A changed type has just cleared the groups, so 256 with no keys is returned instead of
        // stale groups.
        if (!checkRequestType(pullType)) {
            return Pair(256, listOf())
        }
        val s = store
        // Sorting by groupId gives a stable key order, and groups with a null groupKey are
        // dropped.
        val sortedGroups = s.groups.sortedWith(compareBy<ABGroup> { it.groupId })
        val id = sortedGroups.mapNotNull { it.groupKey }
        return Pair(s.requestType, id)
    }


    fun getWhiteList(): MutableSet<String> {
        // Falls back to the persisted whitelist set when the one in memory is null or empty.
        if (store.whiteList == null || store.whiteList.isEmpty()) {
            return ABSettingsStorage.getSP().getStringSet(
                "white_list",
                LinkedHashSet()
            )
        }
        return store.whiteList
    }


    fun isGroupUpdateEnabled(): Boolean {
        val config: IABSettingFetcherConfig? = pluggableSpi(IInitAbSettingsDepend::class.java)
            ?.fetcherConfig
        // All three must hold: a registered dependency with a fetcher config, no forced disable,
        // and the experiment enabled.
        return config != null &&
                !config.isForceDisableGroupUpdate &&
                ABSettingsEnableGroupUpdateByIntelligenceDegreeExperiment.enabled
    }

    fun saveGroupInfo(type: Int, groups: List<ABGroup>) {
        // Only the passed groups get their string sets rewritten, while the JSON below holds the
        // whole store, including older groups kept by a merge.
        ABSettingsStorage.getSP().storeInt("fetch_request_type", type)
        for (g in groups) {
            ABSettingsStorage.getSP().storeStringSet(
                "fetch_config_by_group_info_index_" + g.groupId,
                g.vids
            )
        }
        val json = GsonProtectorUtils.toJson(GsonProvider.get().gson, store)
        ABSettingsStorage.getSP().storeString("fetch_config_by_group_info", json)
        ABSettingsStorage.getSP().storeStringSet(
            "white_list",
            store.whiteList
        )
    }

    /**
     * 处理拉取结果：先 apply 配置（try/catch 吃异常，位置 A）
     * 如果阶段是 FIRST_FINISH 或 FINISH，再去 mergeGroupInfo（同样包了 try/catch）
     */
    @JvmStatic
    public fun handleFetchResult(
        response: JsonObject,
        groups: List<ABGroup>,
        keysArray: Array<String>,
        whitelist: MutableSet<String>,
        stage: FetchStage,
        update: UpdateType,
        fetchRequestType: Int,
        completionRequestParams: (() -> Unit)?
    ) {
        // ——— 位置 A：apply 配置更新 ———
        try {
            // 1. 构建 ABSettingsResponse
            val builder = ABSettingsResponse.Builder()
            // The same response object serves as default, normal and layer settings.
            builder.defaultSettings = response
            builder.settings = response
            builder.layerSettings = response
            builder.keyDepends = keysArray
            val absResponse = ABSettingsResponse(builder)

            // 2. 执行回调
            completionRequestParams?.invoke()

            // 3. 通知 Core 应用新配置
            val debugConfig = pluggableSpi(IDebugConfig::class.java)
            // Debug mode follows IDebugConfig.isOpen and is false when no implementation is
            // registered.
            ABSettingsCore.getInstance().applyConfigUpdate(
                debugConfig?.isOpen ?: false,
                absResponse,
                stage,
                update
            )

        } catch (e: Exception) {
            // 仅处理配置应用异常，不影响后续 mergeGroupInfo 流程
        }

        // ——— 位置 B：只在 FIRST_FINISH 或 FINISH 阶段 merge 分组 ———
        try {
            // Runs even when applying the config threw, because the two steps are wrapped
            // separately.
            if (stage == FetchStage.FIRST_FINISH || stage == FetchStage.FINISH) {
                store.whiteList = whitelist
                mergeGroupInfo(fetchRequestType, groups)
            }
        } catch (e: Exception) {
            // 防止 merge 异常向外抛出
        }
    }

    /**
     * Groups are matched by groupId, so a new group replaces an older one with the same id and the
     * others stay; for example, old {1,2} and new {2,3} become {1, new 2, 3}.
     */
    public fun mergeGroupInfo(type: Int, newGroups: List<ABGroup>) {
        // 1. 原有集合，拷贝一份
        val old: MutableSet<ABGroup> = store.groups.toMutableSet()
        // 2. 待替换的组ID集合
        val idsToRemove: Set<Int> = newGroups.map { it.groupId }.toSet()
        // 3. 从 old 里移除 id 在 idsToRemove 里的元素
        old.removeIf { it.groupId in idsToRemove }
        // 4. 添加新的
        old.addAll(newGroups)
        // 5. 重新赋值回去
        store.groups = old
        // 6. 最后调用保存
        saveGroupInfo(type, newGroups)
    }

    @Synchronized
    fun beginUpdate() { updating = true }

    @Synchronized
    fun endUpdate() { updating = false }

    /**
     * A stored -1 means no type was recorded yet and counts as a match; for example, stored 1 and
     * requested 2 clears the groups, resets the original JSON to an empty object, stores 2 and
     * returns false.
     */
    fun checkRequestType(fetchRequestType: Int): Boolean {
        val prev = ABSettingsStorage.getSP()
            .getInt("fetch_request_type", -1)
        if (prev != fetchRequestType && prev != -1) {
            clearGroupConfigs()
            // 写入基础字段
            ABSettingsStorage.setOriginalJson("{}")
            // Written after clearGroupConfigs, whose saveGroupInfo stored type 0, so the new type
            // is the one kept.
            ABSettingsStorage.getSP().storeInt(
                "fetch_request_type",
                fetchRequestType
            )
            return false
        }
        return true
    }

    fun clearGroupConfigs() {
        // 1. 遍历所有已保存的分组信息，批量删除对应的 StringSet
        for (group in store.groups) {
            val groupId = group.groupId
            val key = "fetch_config_by_group_info_index_" + groupId
            ABSettingsStorage.getSP().erase(key)
        }
        // 2. 清空 store 内存中的分组列表、白名单
        with (store) {
            groups = emptySet()
            whiteList = LinkedHashSet()
        }
        // 3. 持久化空的 store
        saveGroupInfo(
            0,
            emptyList()
        )
    }
}
