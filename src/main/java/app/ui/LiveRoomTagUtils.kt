/*
 * Returns the value of the first live extra-info tag matching the key, or an empty string.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

object LiveRoomTagUtils {

    @JvmStatic
    fun getTagValue(aweme: Aweme?, tagKey: String): String {
        if (aweme == null) return ""
        val tags = aweme.liveExtraInfoStruct ?: return ""
        tags.forEach {
            if (it.tagKey == tagKey) {
                return it.tagValue ?: ""
            }
        }
        return ""
    }
}
