/*
 * Limits how often an entrance reacts per day by keeping a daily count, a last click time and a
 * shown mark in Keva, scoped per user when logged in. Construction checks whether the stored day
 * is still the current one and sets flagA and flagB from that. onShow and onClick each first run
 * checkShowCondition, which passes those flags to the BannerShowChecker chain. Only on approval
 * does onShow write the shown mark, or onClick raise the count and time. A rejection leaves a
 * count per aid, which getString returns.
 */
package app.ui

import android.util.LruCache
import com.bytedance.keva.Keva
import com.ss.android.common.util.NetworkUtils
import com.ss.android.ugc.aweme.IAccountUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.Calendar
import java.util.Date

/**
 * 入口曝光控制基类
 * 
 * 封装了入口使用次数限制的通用逻辑。通过键值存储（Keva）持久化记录：
 * - 每日入口使用次数
 * - 上次使用时间戳
 * - 入口展示标记（boolKey）
 * 
 * 主要功能：
 * - 基于[getMaxShowCount]限制每日次数
 * - 基于时间判断是否跨天，自动重置计数
 * - 登录时按用户ID隔离数据（多账号场景）
 * - 与[BannerShowChecker]集成，进行展示资格校验
 * 
 * @property countKey 存储展示次数的键名
 * @property timeKey 存储上次使用时间戳的键名
 * @property boolKey 存储入口展示标记的键名
 */
abstract class FcpPolicyBase(
    val countKey: String,
    val timeKey: String,
    val boolKey: String
) : EntranceShowPolicy {
    /** 通用的键值存储 */
    val keva: Keva by lazy {
        Keva.getRepo("lite_keva_survey")
    }
    
    /** 账户服务，用于获取用户ID */
    private val accountService by lazy {
        // Resolved on the first scopeKey call, which already happens inside init.
        ServiceManager.get().getService(IAccountUserService::class.java)
    }


    abstract fun getType(): RecReasonType
    /**
     * 是否在指定用户群体中启用
     */
    abstract fun isEnabledByCrowd(): Boolean
    /**
     * 获取每日最大展示次数
     */
    abstract fun getMaxShowCount(): Int

    /** 今日次数是否仍低于上限 */
    private var flagB = true
    
    /** 传给校验器的展示标记缓存 */
    private val boolCache by lazy { LruCache<String, Boolean>(4 * 20) }

    /** 入口今日是否已展示 */
    var flagA: Boolean = false
    
    /**
     * 初始化块：
     * 1. 计算上次使用时间所在自然日的区间（00:00:00.000–23:59:59.999）
     * 2. 若当前服务器时间仍在该区间内：
     *    - flagA读取为已保存的展示标记
     *    - 今日累计次数小于[getMaxShowCount]时flagB为true
     * 3. 否则视为跨天：将累计次数归零，将boolKey记为未展示，flagA为false，
     *    flagB取决于[getMaxShowCount]是否大于0
     */
    init {
        // Keys are scoped once here, so if the login state changes later, onClick and onShow use
        // different keys than init read.
        val keyEndTime = scopeKey(timeKey)
        val keyCount = scopeKey(countKey)
        val keyBool = scopeKey(boolKey)
        // A missing time reads as 0, whose local day is never today, so the first construction
        // takes the reset branch.
        val lastTime = keva.getLong(keyEndTime, 0)
        val nowTime = NetworkUtils.getServerTimeMills()
        
        // 计算上次使用当天的开始时间（00:00:00.000）
        val calendar = Calendar.getInstance()
        // The day bounds use the device's default time zone, while nowTime comes from server time.
        calendar.time = Date(lastTime)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val startTime = calendar.timeInMillis
        
        // 计算上次使用当天的结束时间（23:59:59.999）
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.SECOND, 59)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.MILLISECOND, 999)
        val endTime = calendar.timeInMillis

        // 判断当前时间是否与上次使用在同一天
        val timeInRange = TimeInfo(startTime = startTime, endTime = endTime)
        // Example: a last click at 15:00 on one day gives that day's 00:00:00.000 to 23:59:59.999;
        // a now of 09:00 the next day falls outside and resets.
        if (nowTime in timeInRange.startTime..timeInRange.endTime) {
            flagA = keva.getBoolean(keyBool, false)
            flagB = keva.getLong(keyCount, 0) < getMaxShowCount()
        } else {
            // 上次使用不在同一天范围内
            // 将展示次数重置为0，展示标记重置为false
            keva.storeLong(keyCount, 0L)
            keva.storeBoolean(keyBool, false)
            flagA = false
            flagB = getMaxShowCount() > 0
        }
    }

    /**
     * 约束Key，如果登录，则添加用户id
     */
    fun scopeKey(key: String): String {
        // Appends the user id with no separator, so key k and user 42 give k42.
        return if (accountService.isLogin()) {
            "$key${accountService.getCurUserId()}"
        } else {
            key
        }
    }

    /**
     * 校验通过后：
     * 1. 今日次数加一
     * 2. 刷新上次使用时间为当前服务器时间戳
     * 3. flagB更新为是否仍小于上限
     */
    final override fun onClick(aid: String, awemeId: String) {
        // 0. 校验未通过则直接返回
        if (!checkShowCondition(aid, awemeId)) return


        // 1. 读取并累加今日次数
        val keyCount = scopeKey(countKey)
        val keyEndTime = scopeKey(timeKey)
        // Example: a max of 3 and a stored 2 give a showCount of 3, so flagB becomes false.
        val showCount = keva.getLong(keyCount, 0) + 1

        // The flagB update below compares against getMaxShowCount().
        keva.storeLong(keyCount, showCount)

        // 2. 刷新上次使用时间为当前服务器时间
        keva.storeLong(keyEndTime, NetworkUtils.getServerTimeMills())

        // 3. 更新 flagB：是否仍低于上限
        flagB = showCount < getMaxShowCount()
    }

    /** 校验被拒时按aid记录的结果值 */
    private val intCache by lazy { LruCache<String, Int>(4 * 20) }


    final override fun getString(aid: String): String? {
        val map  = intCache.get(aid)
        // Returns null for an aid that was never rejected or has been evicted from the 80-entry
        // cache.
        return map?.toString()
    }

    final override fun putBoolean(aid: String?, value: Boolean) {
        // A null aid is ignored; checkers receive this cache through CheckerMeta.
        if (aid != null) {
            boolCache.put(aid, value)
        }
    }

    /**
     * 校验通过后更新boolKey值（入口展示标记）
     */
    final override fun onShow(aid: String, awemeId: String) {
        if (!checkShowCondition(aid, awemeId)) return

        // The field is updated too, because checkers read flagA from memory, not from Keva.
        flagA = true
        val keyBool = scopeKey(boolKey)
        keva.storeBoolean(keyBool, true)
    }

    /**
     * 校验流程：依次通过[BannerShowChecker.checkers]中的Checker判断是否允许展示。
     * 取第一个非空结果；若为拒绝，则按aid记录该结果的值并返回false。
     * 全部无结果或允许则返回true。
     */
    final override fun checkShowCondition(
        aid: String,
        awemeId: String
    ): Boolean {
        // 构造校验上下文（包含当前状态与依赖），供各Checker判断
        val params = CheckerMeta(
            aid = aid,
            awemeId = awemeId,
            flagB = flagB,
            boolCache = boolCache,
            isEnabledByCrowd = isEnabledByCrowd(),
            type = getType(),
            flagA = flagA
        )
        // 依次执行所有Checker，取第一个非空结果，均为空时视为允许
        val result = BannerShowChecker.checkers
            .firstNotNullOfOrNull { checker -> checker.invoke(params) }
            ?: ShowAllowed

        // An empty aid is still rejected but gets no cached count, so getString stays null for it.
        return when (result) {
            is ShowAllowed -> true
            is RejectedResult -> {
                if (aid.isNotEmpty()) {
                    intCache.put(aid, result.count)
                }
                false
            }
        }
    }
}
