package app.ui

import com.bytedance.keva.Keva
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.AFwS202S0000000_24

object FirstCommentStore {
    val dateFormat: Lazy<Any?> = lazy(
        AFwS202S0000000_24.`get$arr$`(357) as () -> Any?
    )
    val kevaRepo: Lazy<Any?> = lazy(
        AFwS202S0000000_24.`get$arr$`(356) as () -> Any?
    )

    fun keva(): Keva {
        return kevaRepo.value as Keva
    }

    fun resetToStartOfDay(calendar: Calendar) {
        calendar.set(11, 0)
        calendar.set(12, 0)
        calendar.set(13, 0)
        calendar.set(14, 0)
    }

    // Keys are stored per user
    fun userKey(str: String): String {
        val curUserId = (ServiceLocator14.userService() as AccountService).getCurUserId()
        return StringBuilderUtils.release(
            StringBuilderUtils.obtain().append(str).append(curUserId)
        )
    }

    fun setConsecutiveDays(i: Int) {
        keva().storeInt(userKey("current_first_comment_consecutive_days"), i)
    }

    fun setLastTriggerDate(str: String) {
        keva().storeString(userKey("last_first_comment_trigger_date"), str)
    }

    fun formatDate(j: Long): String {
        return try {
            val simpleDateFormat = dateFormat.value as SimpleDateFormat
            simpleDateFormat.format(Date(j))
        } catch (e: Exception) {
            ""
        }
    }
}
