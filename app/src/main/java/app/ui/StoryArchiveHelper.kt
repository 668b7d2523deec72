/*
 * Reads per-user story archive flags from one Keva repository, building each key from the current
 * user's uid looked up through a pluggable service.
 */
package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import java.text.SimpleDateFormat
import java.util.Locale

object StoryArchiveHelper {

    val archiveKeva =
        Keva.getRepo("story_archive_v2")


    val userId: String?
        get() {
            val iUserService =
                pluggableSpi(IUserService::class.java)
            val currUser = iUserService?.currentUser
            return currUser?.uid
        }

    /**
     * When no service or user is found, userId is null and the string template gives a key ending
     * in null, shared by every such call.
     */
    val entranceShowKey: String
        get() = "ALBUM_ENTRANCE_SHOW_$userId"

    val tooltipShowKey: String
        get() = "ALBUM_TOOLTIP_SHOW_$userId"

    /**
     * Check whether on this day archive list should show
     */
    fun shouldShowOnThisDay(): Boolean {
        val queryDate = archiveKeva.getString("ALBUM_ON_THIS_DAY_QUERY_DATE_$userId", "")
        if (queryDate.isEmpty()) {
            return true
        }
        val sdf =
            SimpleDateFormat(
                "yyyy-MM-dd",
                Locale.getDefault()
            )
        // A stored date shows the list only when its text differs from today's local date in
        // yyyy-MM-dd form, so a date saved yesterday returns true and one saved today returns
        // false.
        return queryDate != sdf.format(System.currentTimeMillis())
    }
}
