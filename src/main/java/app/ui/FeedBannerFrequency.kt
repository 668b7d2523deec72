/*
 * Decides whether the feed banner may show now and, when isShow is true, records that show in one
 * Keva repo. Two windows gate it: a one-day window that caps shows at oneDayMaxCnt, and a cycle
 * window that holds the banner back for circleInterval days once the no-action count reaches
 * oneCircleUnclickCnt. Every call reads the same stored keys and may rewrite them. The first
 * recorded show seeds both windows, and later calls compare against those values.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.lemon.banner.FeedBannerLemon8FreqParams

object FeedBannerFrequency {

    /**
     * All counters and timestamps live in this repo, and the timestamps are epoch milliseconds
     * from System.currentTimeMillis.
     */
    private const val KEVA_NAME = "feed_banner_lemon8"
    private const val KEY_ONE_DAY_START_CAL_TIME = "key_one_day_start_cal_time"
    private const val KEY_ONE_DAY_SHOW_COUNT = "key_one_day_show_count"
    private const val KEY_ONE_CYCLE_START_CAL_TIME = "key_one_cycle_start_cal_time"
    private const val KEY_ONE_CIRCLE_NO_ACTION_COUNT = "key_one_circle_no_action_count"
    private const val KEY_HAS_SHOW_BEFORE = "key_has_show_before"

    /**
     * Tunable limits whose default allows 3 shows per day and pauses the banner for 7 days once
     * the no-action count reaches 7.
     */
    val paramsLazy = lazy(
        mode = "FeedBannerLemon8FreqParams",
        defaultValue = {
            FeedBannerLemon8FreqParams(
                oneDayMaxCnt = 3,//一天最多3次
                circleInterval = 7,
                oneCircleUnclickCnt = 7//1天内无点击跳转>=7次触发间隔曝光>=7天
            )
        },
        isFileBacked = false,
        notifyServer = true
    )

    /**
     * Returns a default BannerActionState to show, or one with isShowHeader false and an exit type
     * when the banner is filtered; with isShow false the decision is still computed but nothing is
     * written.
     */
    fun checkAndRecordShow(isShow: Boolean): BannerActionState {
        val keva = Keva.getRepo(KEVA_NAME)
        val currentTime = System.currentTimeMillis()
        // 第n天 
        var oneDayStartCalTime: Long
        var oneDayShowCount: Int
        // 第m轮 
        var oneCircleStartCalTime: Long
        var oneCircleNoActionCount: Int
        // 判断是否曾经有看见过
        val hasShowBefore = keva.getBoolean(KEY_HAS_SHOW_BEFORE, false)
        // 曾经没有展示 展示并重置
        if (!hasShowBefore) {
            // Before the first recorded show, every call allows the banner; only a real show
            // starts both windows, with counts of 1 at the current time.
            if (isShow){
                // 第n天 
                oneDayShowCount = 1
                keva.storeInt(KEY_ONE_DAY_SHOW_COUNT, oneDayShowCount)
                oneDayStartCalTime = currentTime
                keva.storeLong(KEY_ONE_DAY_START_CAL_TIME, oneDayStartCalTime)
                // 第m轮 
                oneCircleStartCalTime = currentTime
                oneCircleNoActionCount = 1
                keva.storeInt(KEY_ONE_CIRCLE_NO_ACTION_COUNT, oneCircleNoActionCount)
                keva.storeLong(KEY_ONE_CYCLE_START_CAL_TIME, oneCircleStartCalTime)
                // 标记看见过
                keva.storeBoolean(KEY_HAS_SHOW_BEFORE, true)
            }
            return BannerActionState()
        }

        // 第n天 
        oneDayShowCount = keva.getInt(KEY_ONE_DAY_SHOW_COUNT, 0)
        oneDayStartCalTime = keva.getLong(KEY_ONE_DAY_START_CAL_TIME, 0)

        // 第m轮 
        oneCircleNoActionCount = keva.getInt(KEY_ONE_CIRCLE_NO_ACTION_COUNT, 0)
        oneCircleStartCalTime = keva.getLong(KEY_ONE_CYCLE_START_CAL_TIME, 0)

        // 对比第n天 
        val oneDayCalDiff = (currentTime - oneDayStartCalTime) / (24 * 60 * 60 * 1000)
        //一天内是否未达到上限且在一天内
        val isUnderDayMaxCnt = oneDayShowCount < paramsLazy.value.oneDayMaxCnt && oneDayCalDiff < 1
        //是否间隔大于>=1天展示
        val isReachDayInterval = oneDayCalDiff >= 1
        //是否满足n天的规则
        val matchNDayRule = isUnderDayMaxCnt || isReachDayInterval

        // 对比第m轮
        val oneCircleCalDiff = (currentTime - oneCircleStartCalTime) / (24 * 60 * 60 * 1000)
        //是否m轮内不触发跳转次数满足条件
        val isUnderCycleNoActionLimit =
            oneCircleNoActionCount < paramsLazy.value.oneCircleUnclickCnt
        // Example with defaults: a count of 7 and a cycle that started 3 days ago give 7 < 7 false
        // and 3 >= 7 false, so the cycle rule fails; from day 7 it passes again.
        val isReachCycleInterval = oneCircleCalDiff >= paramsLazy.value.circleInterval
        //满足m轮规则
        val matchMCycleRule = isUnderCycleNoActionLimit || isReachCycleInterval

        // Filtered when either rule fails: the exit type is frequency_control when the day rule
        // fails, and exit when only the cycle rule fails.
        return if (matchNDayRule && matchMCycleRule) {
            //记录展示就需要更新value记录
            if (isUnderDayMaxCnt) {
                //一天内未达上限，累加展示次数
                if (isShow) {
                    oneDayShowCount++
                    keva.storeInt(KEY_ONE_DAY_SHOW_COUNT, oneDayShowCount)
                    // Example with defaults: counts of 5 and 6 rise to 6 and 7; reaching exactly 7
                    // stamps the cycle start at now, so the pause is measured from the show that
                    // hit the limit.
                    if (isUnderCycleNoActionLimit) {
                        // 在m轮内 并且 1d内无任何动作的显示次数累积
                        oneCircleNoActionCount++
                        keva.storeInt(KEY_ONE_CIRCLE_NO_ACTION_COUNT, oneCircleNoActionCount)
                        //做首次命中m轮，对开始时间记录
                        if (oneCircleNoActionCount == paramsLazy.value.oneCircleUnclickCnt) {
                            keva.storeLong(KEY_ONE_CYCLE_START_CAL_TIME, currentTime)
                        }
                    } else {
                        // 在m轮满足 并且 1d内无任何动作的显示次数重置
                        oneCircleNoActionCount = 1
                        // Reached only when the cycle interval has elapsed while the count is at
                        // or over the limit, so a new cycle begins with this show counted as 1.
                        keva.storeInt(KEY_ONE_CIRCLE_NO_ACTION_COUNT, oneCircleNoActionCount)
                        // The cycle start stays 0 until the count reaches the limit again and the
                        // current time is stamped; while the count is under the limit, the start
                        // time does not affect the decision.
                        keva.storeLong(KEY_ONE_CYCLE_START_CAL_TIME, 0)
                    }
                }
            } else {
                //一天达到上限或已过一天，重置
                if (isShow) {
                    // Reached when at least one whole day has passed, because the day difference
                    // is milliseconds divided by a day with integer division (23 hours gives 0);
                    // the day window restarts at this show with count 1.
                    oneDayShowCount = 1
                    keva.storeInt(KEY_ONE_DAY_SHOW_COUNT, oneDayShowCount)
                    keva.storeLong(KEY_ONE_DAY_START_CAL_TIME, currentTime)
                    // The same cycle bookkeeping as in the branch above, applied after the day
                    // window restarts.
                    if (isUnderCycleNoActionLimit) {
                        // 在m轮内 并且 1d内无任何动作的显示次数累积
                        oneCircleNoActionCount++
                        keva.storeInt(KEY_ONE_CIRCLE_NO_ACTION_COUNT, oneCircleNoActionCount)
                        //做首次命中m轮，对开始时间记录
                        if (oneCircleNoActionCount == paramsLazy.value.oneCircleUnclickCnt) {
                            keva.storeLong(KEY_ONE_CYCLE_START_CAL_TIME, currentTime)
                        }
                    } else {
                        // 在m轮满足 并且 1d内无任何动作的显示次数重置
                        oneCircleNoActionCount = 1
                        keva.storeInt(KEY_ONE_CIRCLE_NO_ACTION_COUNT, oneCircleNoActionCount)
                        keva.storeLong(KEY_ONE_CYCLE_START_CAL_TIME, 0)
                    }
                }
            }
            //返回展示
            BannerActionState()
        } else {
            //当前要过滤
            //过滤 原因为n天的或者m轮的
            BannerActionState(
                isShowHeader = false,
                showExitType = if (matchNDayRule) "exit" else "frequency_control"
            )
        }
    }

}
