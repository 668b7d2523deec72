package app.ui

/**
 * The state of one search as the search pages hold it in their stores: what was searched, under
 * which ids, from where, and the tab it shows in. The trackers read it into their events.
 */
class SearchContext {
    @JvmField var keyword: String? = null
    @JvmField var searchKeyword: String? = null
    @JvmField var searchId: String? = null
    @JvmField var searchSessionId: String? = null
    @JvmField var sessionKey: String? = null
    @JvmField var searchType: String? = null
    @JvmField var imprId: String? = null
    @JvmField var trackToken: String? = null
    @JvmField var pageKey: String? = null
    @JvmField var enterFrom: String? = null
    @JvmField var enterMethod: String? = null
    @JvmField var enterFromChannel: String? = null
    @JvmField var enterGroupId: String? = null
    @JvmField var reqSearchEnterFrom: String? = null
    @JvmField var reqSearchEnterMethod: String? = null
    @JvmField var tab: Int = 0
    @JvmField var tabIndex: Int = 0
    @JvmField var currentTab: Int = 0
    @JvmField var timingIndex: Int = 0
}
