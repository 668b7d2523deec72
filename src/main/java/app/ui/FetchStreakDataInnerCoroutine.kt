package app.ui

import com.ss.android.ugc.aweme.im.streak.api.StreakData
import com.ss.android.ugc.aweme.im.streak.impl.api.GetStreakApi
import com.ss.android.ugc.aweme.im.streak.impl.datasource.StreakServerDataSource
import kotlin.jvm.internal.AFwS272S0000000_33
import kotlin.jvm.internal.AwS271S0000000_33
import kotlin.jvm.internal.AwS78S1000000_33
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Coroutine body that loads all streaks from the server, converts them and saves them
 * through [dataSource]; the data source is told the fetch is over in any case.
 */
fun fetchStreakDataInnerCoroutine(dataSource: StreakServerDataSource): suspend CoroutineScope.() -> Unit = {
    TraceLogger.begin("StreakServerDataSource@881c.fetchStreakDataInner$1")
    val pullStreakDataDelay = StreakSettings.get().pullStreakDataDelay
    if (pullStreakDataDelay > 0L) {
        delay(pullStreakDataDelay)
    }
    try {
        val response = ServiceLocator.networkService()
            .createApi(GetStreakApi::class.java, "/tiktok/v1/im/streaks/get")
            .getStreaks()
            .blockingGet()
        // Remember when streaks were last fetched for the current user
        val keva = StreakKevaStore.instance.value.keva.value
        val curUserId = ServiceLocator.accountService().curUserId
        keva.storeLong(curUserId ?: "", StreakTimeUtils.currentTime())
        val streaks = response.streaks
        if (!streaks.isNullOrEmpty()) {
            val dataList = ArrayList<StreakData>()
            for (streak in response.streaks) {
                StreakDataChecker.checkStreakValue(
                    streak,
                    streak.conversation_type,
                    streak.conversation_id,
                    response.timestamp_millis,
                )
                val users = streak.users?.map { StreakUserModel(it.uid, it.timestamp) }
                val convType = streak.conversation_type ?: run {
                    StreakLogger.logWarn("Streak: conv type is null")
                    ChatTypeConstants.oneToOneChatType
                }
                val convId = streak.conversation_id ?: run {
                    StreakLogger.logWarn("Streak: conv type is null")
                    ""
                }
                val streakInfo = StreakInfoModel(
                    users,
                    streak.streak_start,
                    streak.streak_counter,
                    streak.streak_timezone,
                    streak.restorable_before,
                    streak.remain_restore_cnt,
                    streak.streak_level,
                    0L,
                    -1,
                    streak.total_restore_cnt_this_window,
                    streak.active_before,
                    streak.end_at,
                    streak.day_begin_list ?: emptyList(),
                    streak.active_start,
                    streak.remind_at,
                    convType,
                    convId,
                    streak.restore_refresh_window_start_ts,
                    streak.restore_refresh_day_cnt,
                    0,
                    0L,
                    0L,
                    "",
                )
                dataList.add(
                    StreakDataConverter.toStreakData(
                        convType,
                        convId,
                        streakInfo,
                        null,
                        null,
                        response.timestamp_millis,
                        null,
                        null,
                        null,
                    )
                )
            }
            val groupList = dataList.filter { it.convType == ChatTypeConstants.groupChatType }
            val otherList = dataList.filter { it.convType != ChatTypeConstants.groupChatType }
            val currentUserId = ServiceLocator.accountService().curUserId ?: ""
            StreakDataConverter.applyEach(groupList, AwS78S1000000_33(dataSource, currentUserId, 14))
            StreakDataConverter.applyEach(otherList, AFwS272S0000000_33.`get$arr$`(227))
            StreakDataConverter.applyEach(otherList, AwS271S0000000_33(dataSource, 3))
            dataSource.localStore.saveStreakData(groupList)
            dataSource.localStore.saveStreakData(otherList)
        }
    } catch (e: Throwable) {
        StreakLogger.logError("StreakDataSource: get streak data fail")
    } finally {
        dataSource.markFetchFinished()
    }
    TraceLogger.end("StreakServerDataSource@881c.fetchStreakDataInner$1")
}
