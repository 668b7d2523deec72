package app.ui

import com.ss.android.ugc.aweme.unifiedauth.push.tracking.database.OptInPopupDatabase
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS211S0000000_30

object OptInPopupRepository : PopupEventDao {
    val databaseLazy = LazyFactory2.wrap(AFwS211S0000000_30.`get$arr$`(348))

    fun getDatabase(): OptInPopupDatabase {
        return databaseLazy.value as OptInPopupDatabase
    }

    override fun loadAllEvents(): List<PopupRecord4> {
        return synchronized(PopupRecord4.utils) {
            getDatabase().popupEventDao().loadAllEvents()
        }
    }

    override fun findEventsBetween(startTime: Long, endTime: Long): List<PopupRecord4> {
        return synchronized(PopupRecord4.utils) {
            getDatabase().popupEventDao().findEventsBetween(startTime, endTime)
        }
    }

    override fun updateAction(action: Int, updateTS: Long, actionTS: Long, pushId: String) {
        synchronized(PopupRecord4.utils) {
            val updateResult = getDatabase().popupEventDao()
                .updateAction(action, updateTS, actionTS, pushId)
            StringBuilderUtils.log(
                StringBuilderUtils.obtain().append("updateOptInPopupAction(").append(updateResult).append(")：[")
                    .append(SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Date(updateTS))).append("]action = ")
                    .append(action).append(", actionTS = ")
                    .append(SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Date(actionTS)))
            )
            UniAuthLog.logInfo("[Push]")
        }
    }

    override fun insertRecord(record: PopupRecord4): Long {
        return synchronized(PopupRecord4.utils) {
            val id = getDatabase().popupEventDao().insertRecord(record)
            StringBuilderUtils.log(StringBuilderUtils.obtain().append("insertOptInPopupRecord(").append(id).append(')'))
            UniAuthLog.logInfo("[Push]")
            id
        }
    }

    override fun deleteEvents(days: Int) {
        val expiredTS = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())
        synchronized(this@OptInPopupRepository) {
            val count = getDatabase().popupEventDao().deleteExpired(expiredTS)
            StringBuilderUtils.log(
                StringBuilderUtils.obtain().append("clearExpiredTaskRecords(").append(count).append(") before ")
                    .append(SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Date(expiredTS)))
            )
            UniAuthLog.logInfo("[Push]")
        }
    }

    override fun findEventByTime(popupUpdateTs: Long): PopupRecord4? {
        return synchronized(PopupRecord4.utils) {
            getDatabase().popupEventDao().findEventByTime(popupUpdateTs)
        }
    }
}
