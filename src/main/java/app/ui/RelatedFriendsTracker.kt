/*
 * Holds the timing and id state for one presenter's related-friends panel. It sends a
 * show_related_friends event carrying the scene, a local source, the elapsed milliseconds and the
 * result count.
 */
package app.ui

class RelatedFriendsTracker(val its: ContactSelectorPresenter) {
    // 好友关联拉取出结果的开始时间
    var pendingStartTime = 0L
    // 当前选中联系人日志透传id
    var lastSelectedId = ""
    // 联系人点击到结果返回的日志透传id
    var pendingId = ""

    fun reportShow(ttr: Int, tt: SelectorContactItem) {
        val duration: Int = (System.currentTimeMillis() - pendingStartTime).toInt()
        val scene = if (isSearchContact(tt)) "search" else "default"
        val paramMap = mutableMapOf(
            "scene" to scene,
            "source" to "local",
            "duration" to "$duration",
            "size" to "$ttr"
        )
        EventReportPreparer.instance.prepare()
        EventReporter.trackEventAll(
            "show_related_friends",
            paramMap
        )
    }

    companion object {
        /**
         * Matches rows and headers tagged is_related_friend_item = 1; any other item type gives
         * false.
         */
        fun isRelatedFriendItem(a: SelectorItem): Boolean {
            return (a is SelectorContactItem && a.extMap["is_related_friend_item"] == "1")
                    || (a is SelectorListIndexItem && a.extMap["is_related_friend_item"] == "1")
        }
    }
}
