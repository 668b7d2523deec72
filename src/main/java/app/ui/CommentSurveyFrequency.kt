/*
 * Decides whether the comment survey has reached its display cap. Inside the configured day window
 * since the last stored show time, the stored show count is compared with the allowed times. Both
 * values come from a lazily opened Keva repo and are never written here, and -1 marks a cached
 * value as not yet read.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.comment.experiment.CommentSurveyDataItem

object CommentSurveyFrequency {

    val kevaLazy: Lazy<Keva> = lazy { Keva.getRepo("comment_survey_frequency") }
    val keva: Keva
        get() = kevaLazy.value

    const val showCountKey = "show_count"
    const val lastShowTimeKey = "last_show_time"

    // Bit 0x20 of the switch flags enables keeping the stored values in memory
    val useCache = (CommentLayoutSwitch.getSwitchFlags() and 0x20) > 0
    var cachedShowCount: Int = -1
    var cachedLastShowTime: Long = -1L

    fun isHitFrequency(): Boolean {
        val frequencyDay = CommentSurveyHelper.getSurveyDataItem()?.frequencyDay ?: 0
        val frequencyTimes = CommentSurveyHelper.getSurveyDataItem()?.frequencyTimes ?: 0
        // A survey that has never been shown reads 0 here, so the elapsed time is the whole epoch
        // span.
        val lastShowTime = if (useCache && cachedLastShowTime != -1L) {
            cachedLastShowTime
        } else {
            keva.getLong(lastShowTimeKey, 0).also {
                cachedLastShowTime = it
            }
        }
        // Example: frequencyDay 3 gives a 259,200,000 ms window, so a last show four days ago
        // falls outside it and the cap is not hit.
        if (System.currentTimeMillis() - lastShowTime <= frequencyDay * 24 * 60 * 60 * 1000L) {
            val shownCount = if (useCache && cachedShowCount != -1) {
                cachedShowCount
            } else {
                keva.getInt(showCountKey, 0).also {
                    cachedShowCount = it
                }
            }
            CommentSurveyLogger.reportSurveyEvent(buildString {
                append("isHitFrequency shownCount=")
                append(shownCount)
                append(", frequencyTimes=")
                append(frequencyTimes)
            })
            return shownCount >= frequencyTimes
        }
        return false
    }
}
