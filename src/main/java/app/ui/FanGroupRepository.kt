/*
 * Fetches the current user's fan groups, keeps the visible fan-type ones, and caches them as JSON
 * in keva under a per-user key. Existence checks read that cache first and go to the network only
 * when it is empty. Failures become an empty list, null or false.
 */
package app.ui

import com.bytedance.keva.Keva
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.im.common.model.GroupLayoutPopupInfo
import com.ss.android.ugc.aweme.publicgroup.data.GroupPreviewDisplayMeta
import com.ss.android.ugc.aweme.publicgroup.data.model.GetGroupListRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 粉丝团（FanGroup）仓库
 *
 *   - [preloadFanGroups]：后台静默预拉取粉丝团列表
 *   - [fetchFanGroupList]：从网络拉取并持久化粉丝团列表
 *   - [getCachedFanGroupList]：从本地缓存读取粉丝团列表
 *   - [hasGroupsExcluding] / [checkFanGroupExist]：粉丝团存在性查询
 *   - SP/Keva 辅助读写方法供缓存读写使用
 *
 * 实现 [GroupPreviewService]。
 */
object FanGroupRepository : GroupPreviewService {

    /** 粉丝团列表缓存所用的 Keva */
    val keva: Keva by lazy { KevaHolder.kevaBuz }

    /** 后台静默预拉取粉丝团列表 */
    override fun preloadFanGroups() {
        // Each call starts a new IO scope that nothing cancels, and the result is dropped, so the
        // only effect is the cache write.
        CoroutineScope(CoroutineDispatchers.io).launch {
            this@FanGroupRepository.fetchFanGroupList()
        }
    }

    override fun isNotFirstCreate(): Boolean {
        val sp = PreferenceStore.preferences()
        // A missing flag counts as a first create, so this stays false until the key holds false.
        return !sp.getBoolean("key_is_first_create", true)
    }

    override fun getLayoutPopupInfo(groupId: String): GroupLayoutPopupInfo? {
        val json = PreferenceStore.preferences()
            .getString("key_group_layout_pop_info:$groupId", "")
        return try {
            GsonHolder.fromJson(json, GroupLayoutPopupInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * True as soon as a cached convShortId differs from conversationId, or at once if
     * conversationId is not a number: cached [5, 7] with "5" gives true, [5] with "5" gives false,
     * and an empty cache gives false.
     */
    override fun hasGroupsExcluding(conversationId: String): Boolean {
        val uid = AccountUtils.getCurrentUid()
        val cachedList = getCachedFanGroupList(uid, uid)
        if (cachedList.isNotEmpty()) {
            for (previewMeta in cachedList) {
                val previewId = previewMeta.groupInfo.convShortId
                val targetId = conversationId.toLongOrNull()
                if (targetId == null || previewId != targetId) return true
            }
        }
        return false
    }

    /**
     * First is whether a fan group exists, second whether the network was asked: a cache hit gives
     * (true, false), a miss gives (fetched list non-empty, true), and an exception gives (false,
     * false).
     */
    override suspend fun checkFanGroupExist(): Pair<Boolean, Boolean> {
        return try {
            val uid = AccountUtils.getCurrentUid()
            val cachedList = this.getCachedFanGroupList(uid, uid)

            if (cachedList.isNotEmpty()) {
                Pair(true, false)
            } else {
                val networkList = this.fetchFanGroupList()
                Pair(networkList.isNotEmpty(), true)
            }
        } catch (e: Exception) {
            Pair(false, false)
        }
    }

    override fun getCachedFanGroupList(uid: String, secUid: String): List<GroupPreviewDisplayMeta> {
        return try {
            // A hit needs the same key fetchFanGroupList writes, which uses the numeric user id
            // for both parts, e.g. fan_group_list_42_42.
            val json = keva.getString("fan_group_list_${uid}_$secUid", "")
            val type = object : TypeToken<List<GroupPreviewDisplayMeta>>() {}.type
            (GsonUtils6.fromJson(json, type) as? List<GroupPreviewDisplayMeta>) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    override fun storeInt2(value: Int, key: String) {
        // This takes (value, key), while storeInt takes (key, value).
        PreferenceStore.preferences().storeInt(key, value)
    }

    suspend fun fetchFanGroupList(): List<GroupPreviewDisplayMeta> {
        return try {
            val uid = AccountUtils.getCurrentUserIdLong()
            val response = GroupChatApiImpl.createIGroupChatApi().getGroupList(
                GetGroupListRequest(uid, "")
            )
            // If filtering throws, nothing is cached and an empty list is returned.
            val fanGroups = try {
                response.groupList.filter { item ->
                    item.groupInfo.groupType == GroupType2.FAN_GROUP.value &&
                            item.groupInfo.showStatus == GroupShowStatus.SHOW.value
                }
            } catch (e: Exception) {
                return emptyList()
            }

            val uidStr = uid.toString()
            try {
                val json = GsonUtils6.toJson(fanGroups, false)
                // An empty list is written too, so a later checkFanGroupExist sees an empty cache
                // and goes to the network again.
                keva.storeString("fan_group_list_${uidStr}_$uidStr", json)
            } catch (e: Exception) {
                // 解析/存储失败，静默忽略，不影响返回
            }
            fanGroups
        } catch (e: Exception) {
            emptyList()
        }
    }
}
