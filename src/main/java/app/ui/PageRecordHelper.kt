/*
 * Writes the latest page and play identifiers into the record CreationIdHelper returns for a null
 * id. Page-level and previous-page fields change only for pages in the hot list or the configured
 * array. The play, music, author and request fields are overwritten on every call.
 */
package app.ui

// 类
object PageRecordHelper {
    // 属性
    val hotPageNames = ListUtils16.asList("homepage_hot", "general_search", "others_homepage", "personal_homepage", "homepage_friends", "homepage_follow", "collection_video", "notification_page", "homepage_explore")
    // 办法
    fun recordPageInfo(lastPageName: String?, lastPagePlayGid: String?, lastPagePlayMusicId: String?, authorId: String?, requestId: String?) {
        // A null configured array is treated as empty, so only the built-in hot list applies.
        var value = PublishAnalyticsConsumptionSceneHolder.publishAnalyticsConsumptionScene.getValue() as Array<out Any?>?
        if (value == null) {
            value = emptyArray<String>()
        }
        val publicKeys = value
        if (hotPageNames.contains(lastPageName) || ArrayUtils.indexOf(lastPageName, publicKeys) >= 0) {
            // The old values are read before the writes at the end of this block replace them, so
            // they can still become the previous-page values.
            val prePageName = CreationIdHelper.getRecorderData(null).lastPageName
            val prePagePlayGid = CreationIdHelper.getRecorderData(null).lastPagePlayGid
            val prePagePlayMusicId = CreationIdHelper.getRecorderData(null).lastPagePlayMusicId
            // Example: the stored page is "homepage_hot" and the new page is "general_search", so
            // prePageName becomes "homepage_hot". The previous gid and music id are copied only
            // when they differ from the new ones. The same page name leaves all previous-page
            // fields unchanged.
            if (prePageName != lastPageName) {
                CreationIdHelper.getRecorderData(null).prePageName = prePageName
                if (prePagePlayGid != lastPagePlayGid) {
                    CreationIdHelper.getRecorderData(null).prePagePlayGid = prePagePlayGid
                }
                if (prePagePlayMusicId != lastPagePlayMusicId) {
                    CreationIdHelper.getRecorderData(null).prePagePlayMusicId = prePagePlayMusicId
                }
            }
            CreationIdHelper.getRecorderData(null).lastPagePlayGid = lastPagePlayGid
            CreationIdHelper.getRecorderData(null).lastPagePlayMusicId = lastPagePlayMusicId
            CreationIdHelper.getRecorderData(null).lastPageName = lastPageName
        }
        // These run for every page name, hot or not.
        CreationIdHelper.getRecorderData(null).lastPlayGid = lastPagePlayGid
        CreationIdHelper.getRecorderData(null).lastPlayMusicId = lastPagePlayMusicId
        CreationIdHelper.getRecorderData(null).authorId = authorId
        CreationIdHelper.getRecorderData(null).requestId = requestId
    }
}
