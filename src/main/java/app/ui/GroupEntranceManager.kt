/*
 * Keeps a per-account cache of group entrance check results: entrances keyed by composite type,
 * access criteria collections and a common entrance config. The cache lives in memory and is
 * mirrored to a Keva repo whose name holds the user id. Reads first call refreshKevaRepo, which
 * swaps the repo and reloads memory from it when the current user differs from the cached one.
 * Lookups that miss start a background fetch. fetchEntranceList applies day-based frequency
 * control, drops a duplicate in-flight request and runs fetchEntranceCheckInner on IO, which
 * merges the response into memory and writes everything back to Keva. Account results either
 * refetch or clear the state.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.im.saas.host.api.foundation.IMCrossAppFeatureDiffApi
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteriaCollection
import com.ss.android.ugc.aweme.publicgroup.data.GroupCompositeType
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupEntrance
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupEntranceCheckRequest
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupEntranceCheckResponse
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupEntranceCommon

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Process-wide singleton, so every caller shares one set of caches; lock serialises repo swaps and
 * logout resets.
 */
internal object GroupEntranceManager : AccountResultListener9 {

    /**
     * The most recently launched fetch. Each new fetch cancels it and replaces it, and
     * checkEntranceValid joins it.
     */
    private var fetchJob: Job? = null

    /**
     * Type list of the last launched fetch, compared with new requests to drop duplicates while
     * fetchJob is still active.
     */
    private var lastEntranceTypes: List<GroupCompositeType>? = null
    /**
     * Set true after any successful account result, or when loading from Keva leaves entranceMap
     * empty; the provider's reset sets it back to false.
     */
    var isLoaded = false

    // keva repo相关
    private var kevaRepo: Keva? = null
    /**
     * Replaced with a new instance on account change or logout, never cleared in place, so a
     * caller holding the old reference keeps the old entries.
     */
    private var entranceMap = ConcurrentHashMap<GroupCompositeType, GroupEntrance>()
    /**
     * User id the current kevaRepo belongs to; INVALID_UID after logout.
     */
    @Volatile
    private var cachedUserId: String = INVALID_UID
    private val lock = Any()

    // 缓存的访问条件和入口配置
    @Volatile
    private var accessCriteriaCache: List<GroupAccessCriteriaCollection>? = null
    @Volatile
    private var entranceCommonCache: GroupEntranceCommon? = null

    /**
     * Runs on first access to the object. cachedUserId starts as INVALID_UID, so unless the
     * current id equals it, the first refresh counts as a change and loads the Keva cache.
     */
    init {
        // 注册账号变更监听
        ServiceLocator.getAccountService().addListener(this)
        refreshKevaRepo()
    }

    /**
     * Double-checked binding. Example: bound to user A and now B is current, so the fast path
     * fails, changed is true under the lock, the repo becomes the B repo and memory is reset and
     * reloaded from it. If the ids match but the repo is null, only the repo is reopened and the
     * caches are kept.
     */
    private fun refreshKevaRepo() {
        val currentUserId = getCurrentUserId()
        if (kevaRepo != null && cachedUserId == currentUserId) return
        
        synchronized(lock) {
            // Checked again under the lock because another thread may have rebound the repo
            // between the first check and acquiring the lock.
            if (kevaRepo != null && cachedUserId == currentUserId) return
            
            val changed = cachedUserId != currentUserId
            cachedUserId = currentUserId

            kevaRepo = Keva.getRepo("public_group_entrance_cache_$currentUserId")
            
            // 切换账号时重置内存缓存
            if (changed) {
                entranceMap = ConcurrentHashMap()
                accessCriteriaCache = null
                entranceCommonCache = null
                loadCacheFromKeva()
            }
        }
    }

    /**
     * Each missing or empty key leaves its cache untouched. A parse exception silently stops the
     * remaining loads, and entries already put in the map stay.
     */
    private fun loadCacheFromKeva() {
        val repo = kevaRepo ?: return
        try {
            val savedMapJson = repo.getString(KEY_ENTRANCE_MAP, null)
            if (!savedMapJson.isNullOrEmpty()) {
                val items = GsonUtils.fromJsonArray(Array<GroupEntrance>::class.java, savedMapJson, false)
                // A later item with the same type overwrites an earlier one.
                items.forEach { entranceMap[it.type] = it }
                logI(TAG) { "Loaded entranceMap from Keva, size: ${entranceMap.size}" }
            }

            val savedVisibleJson = repo.getString(KEY_ACCESS_CRITERIA_COLLECTIONS, null)
            if (!savedVisibleJson.isNullOrEmpty()) {
                accessCriteriaCache = GsonUtils.fromJsonArray(Array<GroupAccessCriteriaCollection>::class.java, savedVisibleJson, false)
                logI(TAG) { "Loaded accessCriteriaCollectionsCache from Keva, size: ${accessCriteriaCache?.size}" }
            }

            // 加载入口配置缓存
            val savedCommonJson = repo.getString(KEY_ENTRANCE_COMMON, null)
            if (!savedCommonJson.isNullOrEmpty()) {
                entranceCommonCache = GsonUtils.fromJson(GroupEntranceCommon::class.java, savedCommonJson)
                logI(TAG) { "Loaded entranceCommonCache from Keva, groupCntLimit: ${entranceCommonCache?.groupCntLimit}" }
            }
            // 缓存为空时标记为已加载
            if (entranceMap.isEmpty()) {
                isLoaded = true
            }
        }  catch (e: Exception) {
            // Ignore parse error
        }
    }

    /**
     * Replaces the default type and every campus-group type with the service's extra entrance
     * types and drops duplicates while keeping insertion order. Example: [default, X] gives [X,
     * extra1, extra2]; [X] alone is returned unchanged.
     */
    private fun expandTypes(types: List<GroupCompositeType>): List<GroupCompositeType> {
        // 使用 LinkedHashSet 过滤重复值
        val resultSet = types.toMutableSet()
        val defaultType = GroupCompositeType(GroupCategory.PUBLIC_GROUP.value, "", AccessCriteriaType.UNKNOWN.value)

        val campusType = GroupType2.CAMPUS_GROUP.value

        if (types.any { it == defaultType || it.groupType == campusType }) {
            // 如果包含默认类型或校园类型，先移除所有这类类型，再加入额外的入口类型
            resultSet.removeAll {
                it == defaultType || it.groupType == campusType
            }

            val provider = ServiceRegistry.getGroupChatService()
            provider.getExtraEntranceTypes().let { resultSet.addAll(it) }
        }

        return resultSet.toList()
    }

    /**
    * 获取入口检查结果
    */
    fun getEntranceCheckResult(types: List<GroupCompositeType>): EntranceCheckResult {
        // Answers from memory only and never waits for the network. Missing types are left out of
        // the list, and the caches may be null.
        refreshKevaRepo()
        val expandedTypes = expandTypes(types)
        // associateBy keeps one entrance per type, so duplicates collapse; missTypes is the
        // expanded list minus the types that were found.
        val resultList = expandedTypes.mapNotNull { entranceMap[it] }
        val resultMap = resultList.associateBy { it.type }
        val hitTypes = resultMap.keys
        val finalResultList = resultMap.values.toList()
        val missTypes = expandedTypes - hitTypes

        logI(TAG) { "getEntranceCheckResult. types: $types, finalTypes: $expandedTypes, matchedTypes: $hitTypes, missingTypes: $missTypes, entranceMap#key: ${entranceMap.keys}" }

        // Any miss starts a compensating fetch for the default type rather than for the missing
        // types. The present call still returns the partial result without waiting.
        if (missTypes.isNotEmpty()) {
            // 缺失在Map中的使用的事空的默认GroupCompositeType
            fetchEntranceList(
                listOf(GroupCompositeType(GroupCategory.PUBLIC_GROUP.value, "", AccessCriteriaType.UNKNOWN.value)),
                EntranceCheckScene.COMPENSATE
            )
        }

        val result = EntranceCheckResult(
            finalResultList,
            accessCriteriaCache,
            entranceCommonCache
        )
        logI(TAG) { "getEntranceCheckResult result. entranceList: $finalResultList, accessCriteriaCollections: $accessCriteriaCache, entranceCommon: $entranceCommonCache" }
        return result
    }

    /**
     * 获取Map数据
     */
    fun getEntranceMap(types: List<GroupCompositeType>): Map<GroupCompositeType, GroupEntrance> {
        val expandedTypes = expandTypes(types)
        // types is expanded here and expanded again inside getEntranceCheckResult; the result is
        // keyed by entrance type, and missing types are absent.
        return getEntranceCheckResult(expandedTypes)
            .entranceList
            .associateBy { it.type }
    }

    /**
     * Main-thread EventBus handler, only delivered while the manager is registered (the provider's
     * clearCache registers it).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveCampusUpdateEvent(onSaveSchoolDataEvent: SchoolEvent) {
        logI(TAG) { "receive OnSaveSchoolDataEvent: ${onSaveSchoolDataEvent.type}" }
        val groupCompositeType =
            GroupCompositeType(
                GroupCategory.PUBLIC_GROUP.value,
                GroupType2.CAMPUS_GROUP.value,
                AccessCriteriaType.UNKNOWN.value
            )
        fetchEntranceList(listOf(groupCompositeType), EntranceCheckScene.CAMPUS_SWITCH)
    }

    fun fetchEntranceList(types: List<GroupCompositeType>, scene: EntranceCheckScene) {
        logI(TAG) { "fetch entrance_check, scene: ${scene.scene}" }

        // resetFeatureDiff runs on the API before anything else; without that API, nothing is
        // fetched.
        val crossAppFeatureDiffApi: IMCrossAppFeatureDiffApi = IMCrossAppFeatureDiffHolder.getCrossAppFeatureDiffApi()?.apply {
            resetFeatureDiff()
        } ?: return

        // 确保控频逻辑只应用在需要控频的场景
        if (EntranceCheckScene.controlList.contains(scene)) {
            val repo = kevaRepo
            if (repo != null) {
                val frequencyDays = LazyConstant.controlDay.toInt()
                if (frequencyDays >= 1) {
                    val lastFetchTime = repo.getLong(KEY_LAST_FETCH_TIME, 0L)
                    val currentTime = System.currentTimeMillis()
                    // An Int times a Long is computed as a Long, so the window does not overflow.
                    val hitFrequencyControl = (currentTime - lastFetchTime) < (frequencyDays * TimeUnit.DAYS.toMillis(1))
                    logI(TAG) { "hitFrequencyControl: lastFetchTime=$lastFetchTime, currentTime=$currentTime, frequencyDays=$frequencyDays, hitControl=$hitFrequencyControl" }

                    if (hitFrequencyControl) {
                        return
                    }
                }
            }
        }

        // 参数类型比较(忽略顺序)
        if (fetchJob?.isActive == true
            && lastEntranceTypes != null
            && types.size == lastEntranceTypes?.size
            && types.toSet() == lastEntranceTypes?.toSet()) {
            // Sets compare equal regardless of order or repeats, so [A, B] matches [B, A] while
            // the earlier job is active.
            return // 请求正在进行中且类型相同，忽略重复请求
        }
        // Recorded before launch and kept even if the request later fails.
        lastEntranceTypes = types
        
        fetchJob?.cancel()
        // A new scope per request on IO; the empty handler swallows failures, so a failed request
        // leaves every cache as it was.
        fetchJob = CoroutineScope(JobFactory.create() + Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }).launch {
            fetchEntranceCheckInner(types)
        }
    }

    /**
     * 等待进行中的拉取完成后，从 entranceMap 查询入口是否可创建
     */
    suspend fun checkEntranceValid(type: GroupCompositeType): EntranceCheckRes {
        // 如果有未完成的 fetchEntranceCheckInner，先等待它们完成
        fetchJob?.let {
            // Joins only the job that exists at entry. Catching Exception also catches the
            // CancellationException thrown if the calling coroutine is cancelled, so the lookup
            // still runs.
            try {
                it.join()
            } catch (e: Exception) {
                // 忽略异常，继续执行
            }
        }

        // 从 entranceMap 中获取数据
        val entrance = entranceMap[type]

        // An unknown type yields canCreate false and an empty description.
        val res = EntranceCheckRes(
            type = type,
            canCreate = entrance?.canCreate ?: false,
            entranceDesc = entrance?.entranceDesc ?: ""
        )

        logI(TAG) { "checkEntranceValid. type: $type, res: $res" }

        return res
    }

    /**
     * Runs in the caller's context, and errors from checkEntrance propagate. Returned entries
     * overwrite the same types, other types are kept, and null response fields leave their cache
     * unchanged.
     */
    private suspend fun fetchEntranceCheckInner(types: List<GroupCompositeType>): GroupEntranceCheckResponse {
        logI(TAG) { "fetchEntranceCheckInner: fetching from API for types: $types" }
        // Rebinds first so the merge lands in the current user's map.
        refreshKevaRepo()

        val response = groupChatApi.checkEntrance(GroupEntranceCheckRequest(types))

        response.entranceList?.forEach { entranceMap[it.type] = it }
        response.accessCriteriaCollections?.let { accessCriteriaCache = it }
        response.entranceCommon?.let { entranceCommonCache = it }

        kevaRepo?.let { repo ->
            try {
                // The fetch time is stored before the data, so the frequency window starts even if
                // a later store throws.
                repo.storeLong(KEY_LAST_FETCH_TIME, System.currentTimeMillis())
                // Stores the whole merged map, not just this response.
                repo.storeString(KEY_ENTRANCE_MAP, GsonUtils.toJson(entranceMap.values.toList(), false))
                logI(TAG) { "Saved entranceMap to Keva, size: ${entranceMap.size}" }
                repo.storeString(KEY_ACCESS_CRITERIA_COLLECTIONS, GsonUtils.toJson(accessCriteriaCache, false))
                logI(TAG) { "Saved accessCriteriaCollectionsCache to Keva, size: ${accessCriteriaCache?.size}" }
                repo.storeString(KEY_ENTRANCE_COMMON, GsonUtils.toJson(entranceCommonCache, false))
                logI(TAG) { "Saved entranceCommonCache to Keva, groupCntLimit: ${entranceCommonCache?.groupCntLimit}, currentCnt: ${entranceCommonCache?.totalCurrentGroupCnt}， canCreate:${entranceCommonCache?.canCreate}" }
            }  catch (e: Exception) {
                // Ignore save error
            }
        }

        return response
    }

    /**
     * No type expansion here. If any type is missing, the whole list is fetched inline and only
     * the response's entrances are returned; null response fields fall back to the caches.
     */
    suspend fun queryEntranceCheckResult(types: List<GroupCompositeType>): EntranceCheckResult {
        // 如果 entranceMap 中缺少任一类型，直接请求全部 types 并使用返回结果
        if (types.any { !entranceMap.containsKey(it) }) {
            val response = fetchEntranceCheckInner(types)
            return EntranceCheckResult(
                entranceList = response.entranceList ?: emptyList(),
                accessCriteriaCollections = response.accessCriteriaCollections ?: accessCriteriaCache,
                entranceCommon = response.entranceCommon ?: entranceCommonCache
            )
        }

        // 从 entranceMap 中获取对应的 GroupEntrance
        val entranceList = types.mapNotNull { entranceMap[it] }
        val accessCriteriaCollections = accessCriteriaCache
        val entranceCommon = entranceCommonCache

        return EntranceCheckResult(
            entranceList = entranceList,
            accessCriteriaCollections = accessCriteriaCollections,
            entranceCommon = entranceCommon
        )
    }

    /**
     * A failed result returns early without touching isLoaded. Codes 1 and 2 rebind and refetch,
     * code 3 clears state, and any other successful code only sets isLoaded.
     */
    override fun onAccountResult(
        result: Int,
        isSuccess: Boolean,
        errorCode: Int,
        user: User?
    ) {
        logI(TAG) { "onAccountResult: $result, success: $isSuccess, userId: ${user?.uid}" }

        if (!isSuccess) {
            return
        }

        when (result) {
            1,
            2 -> {
                refreshKevaRepo()
                // 账号登录成功/账号切换后，立即重新拉取 entrance_check
                fetchEntranceList(
                    listOf(GroupCompositeType(GroupCategory.PUBLIC_GROUP.value, "", AccessCriteriaType.UNKNOWN.value)),
                    EntranceCheckScene.ACCOUNT_CHANGE
                )
            }
            3 -> {
                // 退出登录时清空 entranceMap 和缓存
                synchronized(lock) {
                    // Only the repo reference is dropped; the data stored in Keva stays and is
                    // reloaded when that user's id is bound again.
                    entranceMap = ConcurrentHashMap()
                    accessCriteriaCache = null
                    entranceCommonCache = null
                    cachedUserId = INVALID_UID
                    kevaRepo = null
                }
            }
        }

        isLoaded = true
    }

    /**
     * Keys inside each per-user repo, so different users never share values.
     */
    private const val KEY_ENTRANCE_MAP = "entrance_map"
    private const val KEY_LAST_FETCH_TIME = "last_fetch_time"
    private const val KEY_ACCESS_CRITERIA_COLLECTIONS = "access_criteria_collections"
    private const val KEY_ENTRANCE_COMMON = "entrance_common"
    private const val INVALID_UID = "-1"
}
