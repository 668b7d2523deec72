/*
 * Replaces paid videos in lists without mutating the source.
 */
package app.ui

import com.ss.android.ugc.aweme.model.ManagementPagePaidVideo

object PaidVideoListUtil {

    /**
     * 替换列表中与 oldVideo 相等的视频对象
     */
    fun <T> Iterable<T>.replaceVideo(oldVideo: ManagementPagePaidVideo, newVideo: ManagementPagePaidVideo): List<T> {
        // Builds a new list; all equal matches are swapped, none if absent.
        return this.map { item ->
            if (item == oldVideo) {
                @Suppress("UNCHECKED_CAST")
                newVideo as T
            } else {
                item
            }
        }
    }
}
