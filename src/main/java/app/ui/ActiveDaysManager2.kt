/*
 * Records one entry per calendar day of app launches and classifies the user by recent activity.
 * recordLaunch runs first from init, when the lazy singleton is created, and again on later calls.
 * It throttles calls and skips days already recorded. Otherwise it builds a dated record, derives
 * day gaps and active-day counts from the stored history, picks a user type, and saves the new
 * record at the front of the JSON list in KevaRepoCache. Each same-day or new-day outcome then
 * requests a delay task, and only one can be pending until a DELAY_TASK launch clears the flag.
 */
package app.ui

import java.util.Date
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer

class ActiveDaysManager2 {

    /**
     * Set when a delay task is scheduled and cleared only by a recordLaunch call with DELAY_TASK,
     * so further scheduling requests are skipped in between.
     */
    private var delayTaskRunning = false

    /**
     * Millisecond time of the last launch that passed the throttle; starting at zero lets the
     * first call through.
     */
    var lastLaunchTime = 0L

    /**
     * Formatted date of the last day handled, checked before storage so repeat launches on the
     * same day skip decoding the stored list.
     */
    private var lastDate = ""

    private fun scheduleDelayTask(currentTime: Long) {
        try {
            if (delayTaskRunning) {
                ActiveLogger.log("DelayTask") { "DelayTask is running, skip" }
                return
            }

            delayTaskRunning = true
            ActiveLogger.log("DelayTask") { "DelayTask created" }
            DelayTaskScheduler.schedule(currentTime)
        } catch (e: Exception) {
            ActiveLogger.log("DelayTask", DelayTaskCreateErrorLogger(e))
        }
    }

    companion object {
        const val reposName = "active_manager"

        private const val recordKey = "active_days_record"

        private val instance by lazy { ActiveDaysManager2() }

        fun getInstance(): ActiveDaysManager2 = instance

        /**
         * Replaces the whole stored list with its JSON encoding; callers pass the newest record
         * first.
         */
        fun saveRecords(records: List<ActiveDaysModel>) {
            KevaRepoCache.putString(reposName, recordKey, JsonHolder.json.encodeToString(ListSerializer(ActiveDaysModel.serializer()), records))
        }

        /**
         * Records are ordered newest first, so the index of the first record more than offset days
         * from currentRecord equals how many records fall within offset days. Example: offset 5
         * with records 1, 3 and 7 days back returns 2; if no record is beyond offset, all are
         * counted.
         */
        fun computeActiveDays(offset: Int, records: List<ActiveDaysModel>, currentRecord: Long): Int {
            for (i in records.indices) {
                records[i].apply {
                    val daySinceFirst = abs(DateUtils3.daysBetween(currentRecord, timestamp))
                    if (daySinceFirst > offset) {
                        ActiveLogger.log("computeActiveDays", RangeDebugText(offset, i, records, daySinceFirst))
                        return i
                    }
                }
            }

            ActiveLogger.log("computeActiveDays", RecordRangeLog(offset, records))

            return records.count()
        }
    }

    /**
     * Runs when the lazy singleton is created, so the first getInstance call records a launch.
     */
    init {
        recordLaunch(LaunchInfo.INIT)
    }

    fun recordLaunch(launch: LaunchInfo) {
        // A DELAY_TASK launch marks the pending delay task as finished, so the next
        // scheduleDelayTask call goes ahead. DELAY_TASK launches also bypass the throttle below.
        if (delayTaskRunning && launch == LaunchInfo.DELAY_TASK) {
            delayTaskRunning = false
        }

        val now = System.currentTimeMillis()

        // Launches other than the delay task are throttled to one per minute
        if (launch != LaunchInfo.DELAY_TASK && now - lastLaunchTime < 1000 * 60) {
            ActiveLogger.log("Launch") { "launch too frequently, skip, launch = $launch" }
            return
        }

        lastLaunchTime = now

        val nowRecord = Date(now)
        val dataString = DateUtils3.formatter.format(nowRecord)

        // Fast path using the in-memory date: nothing is stored, and only the delay task is
        // requested.
        if (lastDate.isNotEmpty() && lastDate == dataString){
            ActiveLogger.log("CheckSameDay") { "same day, lastDate = $lastDate, date = $dataString" }

            scheduleDelayTask(now)

            return
        }

        val recordInfo = KevaRepoCache.getString(reposName, recordKey)

        val records = if (recordInfo.isEmpty()) {
            emptyList()
        } else {
            // At most 59 stored records are kept, so with the new one prepended the saved list
            // stays within 60.
            JsonHolder.json.decodeFromString(ListSerializer(ActiveDaysModel.serializer()), recordInfo).take(59)
        }

        ActiveLogger.log("Record") { "launch = $launch, records = $records" }

        // The newest stored record already covers today, for example when lastDate is still empty
        // in a fresh instance; the in-memory date is restored from it.
        if (records.isNotEmpty() && records[0].dateStr == dataString){
            lastDate = records[0].dateStr

            ActiveLogger.log("CheckSameDay",SameDayLogMessage(launch, records[0], dataString))

            scheduleDelayTask(now)

            return
        }

        ActiveLogger.log("Launch") { "new day, launch = $launch, date = $dataString" }

        lastDate = dataString

        val launchDayRecord = ActiveDaysModel().apply {
            timestamp = now

            dateStr = dataString
        }

        // With no history, the first record is stored alone and typed as having under 30 days of
        // records.
        if (records.isEmpty()){
            launchDayRecord.userType = UserType2.RECORD_LESS_30.toString()

            saveRecords(listOf(launchDayRecord))

            ActiveLogger.log("NewDay") { "first launch, record = $launchDayRecord" }

            scheduleDelayTask(now)

            return
        }

        val latestRecord = records[0]

        // The clock went backwards: drop all records
        if (latestRecord.timestamp > launchDayRecord.timestamp) {
            // Today's record restarts the history typed as under 30 days, and the reset is
            // reported both as a tracked event and as a log event.
            launchDayRecord.userType = UserType2.RECORD_LESS_30.toString()

            saveRecords(listOf(launchDayRecord))

            val ruleLog = ResetWhenChangeEvent(launchDayRecord.timestamp, latestRecord.timestamp)

            EventTracker43.trackEventAll("reset_when_change_time", HashMap())
            ActiveLogger.logEvent(ruleLog)
            ActiveLogger.log("NewDay") { "currentActiveTime < lastActiveTime , delete all record" }

            scheduleDelayTask(now)

            return;
        }
        
        launchDayRecord.daySinceLastLaunch = DateUtils3.daysBetween(launchDayRecord.timestamp, latestRecord.timestamp)

        // records.last() is the oldest kept record, so daySinceFirstLaunch is measured from the
        // start of the at most 59 kept records.
        val firstRecord = records.last()

        launchDayRecord.daySinceFirstLaunch = DateUtils3.daysBetween(launchDayRecord.timestamp, firstRecord.timestamp)

        val maxDays = launchDayRecord.daySinceFirstLaunch

        // Counts stored records within 30 and 5 days of now; the new record is not yet in records,
        // so it is not counted.
        launchDayRecord.activeDayIn30 = computeActiveDays(30, records, launchDayRecord.timestamp)
        launchDayRecord.activeDayIn5 = computeActiveDays(5, records, launchDayRecord.timestamp)

        val activeDayIn30 = launchDayRecord.activeDayIn30

        // Users with more than 30 days of history are graded by active days in the last 30. For
        // example, maxDays 45 with activeDayIn30 5 gives LOW_ACTIVE_30_9, while maxDays 20 always
        // gives RECORD_LESS_30.
        launchDayRecord.userType =
            if (maxDays > 30) {
                when (activeDayIn30) {
                    0 -> {
                    UserType2.RETURN_USER
                    }

                    in 1..2 -> {
                    UserType2.LOW_ACTIVE_30_2
                    }

                    in 3..9 -> {
                    UserType2.LOW_ACTIVE_30_9
                    }

                    else -> {
                    UserType2.NORMAL
                    }
                }
            } else {
            UserType2.RECORD_LESS_30
            }.toString()
        
        ActiveLogger.log("NewDay") { "new launch, record = $launchDayRecord" }

        // The new record goes first, keeping the newest-first order that computeActiveDays and the
        // records[0] checks rely on.
        saveRecords(listOf(launchDayRecord) + records)

        // The event task runs in a new coroutine on the main dispatcher, so recordLaunch returns
        // without waiting for its delay.
        CoroutineScope(CoroutineDispatchers.mainDispatcher).launch {
            MobActiveEventTask.run(launchDayRecord)
        }

        scheduleDelayTask(now)
    }
}
