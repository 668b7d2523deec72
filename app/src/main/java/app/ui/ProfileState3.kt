package app.ui

/**
 * The profile page's state: whose profile (secUid), where it was entered from, whether it shows,
 * and the one-shot events of its requests, follow actions, pop-ups and page results.
 */
data class ProfileState3(
    @JvmField val secUid: String? = null,
    @JvmField val previousPage: String? = null,
    @JvmField val profileEnterMethod: String? = null,
    @JvmField val isVisible: Boolean = false,
    @JvmField val beginObserve: OneShot<*>? = null,
    @JvmField val isUidChange: OneShot<*>? = null,
    @JvmField val setUserEvent: OneShot<*>? = null,
    @JvmField val requestError: OneShot<*>? = null,
    @JvmField val requestOther: OneShot<*>? = null,
    @JvmField val clearDataEvent: OneShot<*>? = null,
    @JvmField val clearDataForBlock: OneShot<*>? = null,
    @JvmField val cancelBlockEvent: OneShot<*>? = null,
    @JvmField val fakeFollowEvent: OneShot<*>? = null,
    @JvmField val followRequestEvent: OneShot<*>? = null,
    @JvmField val myRecommendCardShow: OneShot<*>? = null,
    @JvmField val onActivityResultEvent: OneShot<*>? = null,
    @JvmField val onNodeHide: OneShot<*>? = null,
    @JvmField val popUpDismissEvent: OneShot<*>? = null
) : ViewState
