package app.ui

import com.bytedance.keva.Keva
import com.bytedance.sdk.account.otl.OneTapLoginShareInfo
import kotlin.jvm.internal.AFwS204S0000000_25

/**
 * OneTapLoginSyncStore — 一键登录同步数据缓存存储
 *
 * 功能：
 * - 使用 Keva 持久化存储缓存一键登录相关的同步数据
 * - 缓存项：上次同步时间、分享信息、未登录次数
 * - 计算同步间隔和无效同步间隔（基于配置的天数，单位毫秒）
 * - 使用内存缓存字段加速读取
 */
object OneTapLoginSyncStore {
    @JvmField
    var lastSyncTime: Long? = null
    @JvmField
    val syncIntervalMs: Long = (SyncTaskSettingProvider.getSyncSetting().interval * 24 * 3600) * 1000L
    @JvmField
    val invalidSyncIntervalMs: Long = (SyncTaskSettingProvider.getSyncSetting().invalidInterval * 24 * 3600) * 1000L
    @JvmField
    val kevaLazy: DeferredValue2 = LazyFactory2.createLazy(AFwS204S0000000_25.`get$arr$`(641))
    @JvmField
    var shareInfoCache: OneTapLoginShareInfo? = null
    @JvmField
    var unLoginTimesCache: Int? = null

    @JvmStatic
    fun getKeva(): Keva {
        return kevaLazy.getValue() as Keva
    }

    @JvmStatic
    fun getLastSyncTime(): Long {
        if (lastSyncTime == null) {
            lastSyncTime = getKeva().getLong("last_sync_time", 0L)
        }
        return lastSyncTime ?: 0L
    }

    @JvmStatic
    fun getShareInfo(): OneTapLoginShareInfo? {
        if (shareInfoCache == null) {
            shareInfoCache = try {
                JsonConverter3.fromJson(getKeva().getString("sync_result", ""), OneTapLoginShareInfo::class.java)
            } catch (e: Exception) {
                null
            }
        }
        return shareInfoCache ?: null
    }

    @JvmStatic
    fun getUnLoginTimes(): Int {
        if (unLoginTimesCache == null) {
            unLoginTimesCache = getKeva().getInt("un_login_times", 0)
        }
        return unLoginTimesCache ?: 0
    }
}
