/*
 * Decides whether outreach rules still have quota and whether a record falls inside a rule's time
 * window. A window is measured in calendar days, active days, sessions or seconds. Active-day and
 * session windows read visitCache lists that saveVisitToday fills, so they depend on that cache
 * being loaded and kept current. isQuotaAvailable either scans recordConfig's list or, for
 * non-second rules indexed by OutreachRecordManager.initRecord, uses the precomputed counts; when
 * a rule is exhausted, it attaches that rule and its records to the candidate. Some reads of the
 * visit lists take the class lock when TrackingGate is off.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.network.INetwork
import com.ss.android.ugc.aweme.outreach.dispersion.save.OutreachRecordData
import java.util.Calendar
import java.util.Date
import java.util.concurrent.CopyOnWriteArrayList

object OutreachTimeUtil {
    /**
     * Thread-local formatters: the day pattern serves the active-day list and record show dates,
     * the date-time pattern serves session entries.
     */
    val dayFormat = DateFormatThreadLocal("yyyy-MM-dd")
    val dateTimeFormat = DateFormatThreadLocal("yyyy-MM-dd HH:mm:ss")
    val dateFormatFactory = LazyFactory.create(DateFormatFactory())
    /**
     * Day string refreshed by saveVisitToday and compared with the first saved active day.
     */
    var today = currentDayString()
    /**
     * Timestamp string of the current session; empty until saveVisitToday sets it.
     */
    var visitDate: String = ""
    /**
     * Holds activeDayList and sessionList; while null, active-day and session windows never match
     * and yield no quota cutoff.
     */
    var visitCache: TimeCacheData? = null
    var cacheLoaded = false

    fun isQuotaAvailable(
        result: OutreachRecordData,
        rule: OutreachRule
    ): Boolean {
        val hasList = mutableListOf<OutreachRecordData>()
        // The rule's priority serves as the quota: the candidate is blocked once this many
        // matching records exist.
        val limit: Int = rule.priority
        var usedQuota = 0
        var quotaLimit: Long?
        if (!(OutreachEnabledChecker.isOptimizeRuleEnabled() && (rule.timeWindowDimension !is SecondDimension) && RuleRecordIndex.ruleCounts.containsKey(
                rule.ruleId
            ))
        ) {
            // Records are ordered so that the scan can stop at the first one older than this limit.
            quotaLimit = null
            // A cutoff is set only when TrackingGate is on; otherwise every record is scanned. For
            // calendar days, count 3 sets it to midnight two days ago.
            if (TrackingGate.isEnabled()) {
                val dimension = rule.timeWindowDimension
                if (dimension is CalendarDayDimension) {
                    val count = dimension.count
                    if (count > 0) {
                        val calendar = Calendar.getInstance()
                        calendar.add(Calendar.DATE, -(count - 1))
                        calendar.set(Calendar.HOUR_OF_DAY, 0)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.SECOND, 0)
                        calendar.set(Calendar.MILLISECOND, 0)
                        quotaLimit = calendar.timeInMillis
                    }
                } else if (dimension is SecondDimension) {
                    val count = dimension.count
                    if (count > 0) {
                        // For seconds, count 60 sets the cutoff to 60000 ms before now.
                        quotaLimit = System.currentTimeMillis() - (count * 1000L)
                    }
                } else if (dimension is ActiveDayDimension) {
                    val count = dimension.count
                    if (count > 0) {
                        val cacheData = visitCache
                        if (cacheData != null) {
                            val activeDays = cacheData.activeDayList
                            if (activeDays != null && !activeDays.isEmpty()) {
                                // Takes the count-th entry, or the last one if the list is
                                // shorter: count 5 on a three-day list uses index 2. A parse
                                // failure leaves the cutoff unset.
                                val targetIndex = Math.min(count - 1, activeDays.size - 1)
                                try {
                                    val date = dayFormat.get().parse(activeDays[targetIndex])
                                    if (date != null) {
                                        quotaLimit = date.time
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                } else if (dimension is SessionDimension) {
                    val count = dimension.count
                    if (count > 0) {
                        val cacheData = visitCache
                        if (cacheData != null) {
                            val activeDays = cacheData.sessionList
                            if (activeDays != null && !activeDays.isEmpty()) {
                                // Same clamped index over the session list, parsed with the
                                // date-time format.
                                val targetIndex = Math.min(count - 1, activeDays.size - 1)
                                try {
                                    val date = dateTimeFormat.get().parse(activeDays[targetIndex])
                                    if (date != null) {
                                        quotaLimit = date.time
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }
            }

            // toList scans a copy, so changes to the shared list during this pass are not seen. A
            // record with no show time counts as time zero and ends the scan once a cutoff is set.
            val records = OutreachRecordManager.recordConfig?.outreachRecordList?.toList()
                ?: emptyList<OutreachRecordData>()
            for (record in records) {
                if (quotaLimit != null && (record.showTimeMiles ?: 0L) < quotaLimit) {
                    break
                }

                if (DispersionManager.checkRuleMatched(record, rule)) {
                    ++usedQuota
                    // Records already attached to the candidate still count toward the quota but
                    // are not added twice.
                    if (!result.getDispersalOutreachRecords().contains(record)) {
                        hasList.add(record)
                    }
                }
            }

            // With priority 2 and three matching records, the candidate is blocked: the rule and
            // the new records are attached and false is returned.
            if (limit <= usedQuota) {
                result.setDispersalRule(rule)
                result.getDispersalOutreachRecords().addAll(hasList)
                return false
            } else {
                return true
            }
        } else {
            // Fast path reads the count and record list that initRecord stored for this rule
            // instead of scanning.
            val usedCount = RuleRecordIndex.ruleCounts[rule.ruleId] ?: 0
            if (rule.priority <= usedCount) {
                result.setDispersalRule(rule)
                val list = RuleRecordIndex.ruleRecords[rule.ruleId] ?: emptyList<OutreachRecordData>()

                // Attaches each indexed record not already on the candidate.
                for (record in list) {
                    if (!result.getDispersalOutreachRecords().contains(record)) {
                        (result.getDispersalOutreachRecords() as CopyOnWriteArrayList<OutreachRecordData>).add(record)
                    }
                }
            }

            // True means quota remains: priority 3 with 2 used gives true, and with 3 used gives
            // false.
            return rule.priority > usedCount
        }
    }

    fun checkMatchTimeWindow(
        record: OutreachRecordData,
        dimension: OutreachRule
    ): Boolean {
        // Only the four known dimensions can match; any other or missing dimension leaves matched
        // false.
        val timeWindow = dimension.timeWindowDimension
        var matched = false
        if (timeWindow is CalendarDayDimension) {
            val interval = timeWindow.count
            if (interval <= 0) {
                DispersionLog.logDispersion("check calendar day, error size")
                return false
            }

            val showDate = record.getShowDate()
            try {
                val end = Calendar.getInstance()
                // The window runs from interval-1 days before now through now: interval 1 covers
                // only today, and interval 3 covers today and the two days before. isSameDay lets
                // the boundary days count regardless of time of day.
                val start = Calendar.getInstance().apply {
                    this.add(Calendar.DATE, -(interval - 1))
                }
                val day = Calendar.getInstance()
                val target = dayFormat.get().parse(showDate)
                if (target == null) {
                    DispersionLog.logDispersion("isInNatureDay, targetDate is null")
                } else {
                    day.setTime(target)
                    matched =
                        (day.after(start) || isSameDay(start, day)) && (day.before(end) || isSameDay(
                            day,
                            end
                        ))
                }
            } catch (e: Exception) {
                DispersionLog.logDispersion("isInNatureDay exception: $e")
            }
        } else if (timeWindow is ActiveDayDimension) {
            val interval = timeWindow.count
            if (interval <= 0) {
                DispersionLog.logDispersion("check active day, error size")
                return false
            }

            val showDate = record.getShowDate()
            // With no cache or no active-day list the record never matches. The list is read under
            // the class lock unless TrackingGate is on.
            visitCache?.activeDayList?.let { activeDayList ->
                if (TrackingGate.isEnabled()) {
                    matched = isVisitDateInList(interval, showDate, activeDayList)
                } else {
                    synchronized(OutreachTimeUtil::class.java) {
                        matched = isVisitDateInList(interval, showDate, activeDayList)
                    }
                }
            }
        } else if (timeWindow is SessionDimension) {
            val interval = timeWindow.count
            if (interval <= 0) {
                DispersionLog.logDispersion("check session, error size")
                return false
            }

            val sessionId = record.sessionId
            // Matches when the record's session id sits among the first interval entries of the
            // session list.
            matched = isSessionInCount(interval, sessionId)
        } else if (timeWindow is SecondDimension) {
            val interval = timeWindow.count
            if (interval <= 0) {
                DispersionLog.logDispersion("check second, error size")
                return false
            }

            matched = isShownWithinSeconds(record, interval)
        }

        DispersionLog.logDispersion("checkMatchTimWindow, matched:$matched")
        return matched
    }

    fun updateSecondQuota(
        timeWindowSeconds: Int,
        rule: OutreachRule,
        checkRecords: Boolean
    ) {
        // Counts records of the rule's types shown within the last timeWindowSeconds and turns the
        // rest of the priority into rule.quota.
        val now = System.currentTimeMillis()
        val allowedTypes = rule.outreachTypeDimension?.types
        var count = 0
        val records = OutreachRecordManager.recordConfig?.outreachRecordList ?: emptyList<OutreachRecordData>()
        for (record in records) {
            // Records outside the window are skipped rather than ending the loop.
            if (!isShownWithinSeconds(record, timeWindowSeconds)) {
                continue
            }
            val showTimeMiles = record.showTimeMiles ?: continue
            val diff = (now - showTimeMiles) / 1000
            if (diff > timeWindowSeconds) {
                break
            }
            // With no type list on the rule nothing is counted, leaving the quota at the full
            // priority.
            val sameType = allowedTypes != null &&
                allowedTypes.contains(OutreachTypeParser.parseOutreachType(record.outreachType))
            if (sameType) {
                ++count
                // With checkRecords set, records counted before reaching priority get the rule as
                // their dispersalRule, and those from the priority-th onward go into rule.records.
                if (checkRecords) {
                    if (count >= rule.priority) {
                        rule.records.add(record)
                    } else {
                        record.dispersalRule = rule
                    }
                }
            }
        }

        // Quota never goes negative: priority 3 with 1 record gives 2, and with 5 records gives 0.
        val left = rule.priority - count
        if (left >= 0) {
            rule.quota = left
        } else {
            rule.quota = 0
        }
    }

    fun isShownWithinSeconds(record: OutreachRecordData, timeWindowSeconds: Int): Boolean {
        // Compares whole seconds: with now at second 1000 and a 60-second window, show times in
        // seconds 940 to 1000 match. Future or missing show times do not.
        val showTimeMiles = record.showTimeMiles ?: return false
        val time = showTimeMiles / 1000
        val now = System.currentTimeMillis() / 1000
        return now - timeWindowSeconds <= time && time <= now
    }

    fun isVisitDateInList(
        interval: Int,
        showDate: String,
        activeDayList: List<String>
    ): Boolean {
        val size = activeDayList.size
        // Only the first equal entry decides: interval 2 over the list [a, b, c] matches a and b
        // but not c, and a date absent from the list never matches.
        for (i in 0 until size) {
            if (showDate == ListProtector.get(activeDayList, i)) {
                return i < interval
            }
        }
        return false
    }

    fun isSessionInCount(count: Int, sessionId: String?): Boolean {
        val sessionList = visitCache?.sessionList
        if (sessionList == null) {
            DispersionLog.logDispersion("sessionList is null")
            return false
        }

        if (count <= 0) {
            return false
        }

        // The lock is taken only when TrackingGate is off, as in the active-day check.
        if (!TrackingGate.isEnabled()) {
            synchronized(OutreachTimeUtil::class.java) {
                return isSessionInList(count, sessionId, sessionList)
            }
        } else return isSessionInList(count, sessionId, sessionList)
    }

    fun isSessionInList(
        count: Int,
        sessionId: String?,
        sessionList: List<String>
    ): Boolean {
        val size = sessionList.size
        for (i in 0 until size) {
            // Same position test as isVisitDateInList; a null session id matches no entry.
            if (sessionId == ListProtector.get(sessionList, i)) {
                return i < count
            }
        }
        return false
    }

    fun isSameDay(date1: Calendar, date2: Calendar): Boolean {
        // True only when all three compared Calendar fields agree between the two dates.
        return date1.get(1) == date2.get(1) && date1.get(2) == date2.get(2) && date1.get(5) == date2.get(
            5
        )
    }

    fun currentTimeString(): String {
        return dateTimeFormat.get().format(Date(System.currentTimeMillis()))
    }

    fun saveVisitToday(isSession: Boolean) {
        // Nothing is recorded before visitCache is loaded.
        val data = visitCache ?: return

        val activeDayList = data.activeDayList
        today = currentDayString()
        // Today is added unless the first saved day already is today.
        if (activeDayList == null || activeDayList.isEmpty() || ListProtector.get(activeDayList, 0) != today) {
            visitCache?.addDay(today)
        }
        // A missing session list is replaced with an empty one attached to the cache before use.
        var sessionList = visitCache?.sessionList
        if (sessionList == null) {
            DispersionLog.logDispersion("saveVisitToday, sessionList is null")
            sessionList = arrayListOf()
            visitCache?.sessionList = sessionList
        }
        // A new session always stamps the current time. Otherwise, while visitDate is still empty,
        // the first saved session entry is reused, or one is created if there is none.
        if (isSession) {
            visitDate = currentTimeString()
            visitCache?.addSession(visitDate)
        } else if (visitDate.length == 0) {
            if (sessionList.isEmpty()) {
                visitDate = currentTimeString()
                visitCache?.addSession(visitDate)
            } else {
                visitDate = ListProtector.get(sessionList, 0)
            }
        }
        // Persisting goes to the executor; the cache itself is changed on the calling thread
        // first.
        ExecutorHolder.getExecutor().submit(SaveVisitTimeTask.instance)
    }

    fun currentDayString(): String {
        return dayFormat.get().format(Date())
    }

    fun formatDay(date: Date): String {
        return dayFormat.get().format(date)
    }

    fun getServerTimeMillis(): Long {
        // Uses the network service's server clock only when the holder's value is true; otherwise
        // it uses the device clock.
        if ((OutreachUseServerTimeHolder.value as Boolean) == false) {
            return System.currentTimeMillis()
        } else {
            val iNetwork =
                ServiceManager.get().getService(INetwork::class.java)
            return iNetwork.currentServerTimeMillis()
        }
    }

}
