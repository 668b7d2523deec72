/*
 * Caps how often something is shown, per scene and per user, with counters kept in a Keva repo. A
 * "ts_" key holds the start of the current window and a "count_" key holds the shows counted in
 * it. recordShow starts a new window, with count 1 and timestamp now, once frequencyDay days have
 * passed since the start; otherwise it adds one, up to frequencyTimes. isLimitReached is true only
 * inside the window once the count reaches frequencyTimes. recordDismissal moves the window start
 * to now and takes one off the count. Subclasses supply the scene and the frequency; a missing
 * frequency or field turns limiting off.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.base.LsFrequency

abstract class FrequencyLimiter {

    abstract fun getScene(): String

    abstract fun getFrequency(): LsFrequency?

    val kevaLazy = LazyFactory.lazy { Keva.getRepo("bd.ug.inspiration_sticker_frequency") }

    fun getCountKey() = buildString {
        append("count_")
        append(getScene())
    }

    fun getKeva(): Keva = kevaLazy.value as Keva

    /**
     * An unset key reads as 0, so a user with no history counts as zero shows.
     */
    fun getCount(uid: String): Int = getKeva().getInt(buildKey(getCountKey(), uid), 0)

    fun isLimitReached(userId: String): Boolean {
        // Any null config field means the limit is never reported as reached.
        val frequency = getFrequency() ?: return false
        val day = frequency.frequencyDay ?: return false
        val times = frequency.frequencyTimes ?: return false

        val timestamp = getKeva().getLong(buildKey(buildString {
            append("ts_")
            append(getScene())
        }, userId), 0L)

        // With day=1 and times=3, a window started 1 hour ago (under 86,400,000 ms) with count 3
        // gives true; a window started 25 hours ago gives false whatever the count.
        return System.currentTimeMillis() - timestamp <= day * 24 * 60 * 60 * 1000L && getCount(userId) >= times
    }

    fun recordDismissal(uid: String) {
        getKeva().storeLong(
            buildKey(
                buildString {
                    append("ts_")
                    append(getScene())
                },
                uid
            ), System.currentTimeMillis())
        // The count never drops below zero, because the decrement runs only when the count is
        // positive.
        val key = buildKey(getCountKey(), uid)
        val count = getKeva().getInt(key, 0)
        if (count > 0) {
            getKeva().storeInt(key, count - 1)
        }
    }

    fun recordShow(userId: String) {
        val frequency = getFrequency() ?: return
        val days = frequency.frequencyDay ?: return
        val times = frequency.frequencyTimes ?: return

        val lastTimestamp = getKeva().getLong(buildKey(buildString {
            append("ts_")
            append(getScene())
        }, userId), 0L)
        val now = System.currentTimeMillis()

        // An unset timestamp reads as 0, so the first recorded show always starts a new window
        // with count 1.
        if (now - lastTimestamp > days * 24 * 60 * 60 * 1000L) {
            getKeva().storeInt(buildKey(getCountKey(), userId), 1)
            getKeva().storeLong(buildKey(buildString {
                append("ts_")
                append(getScene())
            }, userId), System.currentTimeMillis())
        } else {
            val currentCount = getCount(userId)
            // Once the count reaches times, further shows in the same window leave it unchanged.
            if (currentCount < times) {
                getKeva().storeInt(buildKey(getCountKey(), userId), currentCount + 1)
            }
        }
    }

    companion object {
        @JvmStatic
        fun buildKey(prefix: String, uid: String): String {
            val myUid = (ServiceLocator.getService() as UserAccountService).curUserId
            return buildString {
                append(prefix)
                append('_')
                append(myUid)
                append('_')
                append(uid)
            }
        }
    }
}
