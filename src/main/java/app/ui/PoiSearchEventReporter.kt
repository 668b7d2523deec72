package app.ui

import kotlin.jvm.internal.AFwS200S0000000_22
import kotlin.jvm.internal.AwS130S1100000_22
import kotlin.jvm.internal.AwS6S2110000_22

object PoiSearchEventReporter : EventLogger29() {
    private val deferredValue = LazyFactory2.createLazy(AFwS200S0000000_22.`get$arr$`(609))

    override val eventName: String = "poi_search"

    fun reportCreatorInviteBannerLoad(success: Boolean, query: String? = null, creationLabelList: String? = null) {
        sendEvent("poi_creator_invite_banner_load_lynx", AwS6S2110000_22(null, query, creationLabelList, success, 3))
    }

    fun reportSearchEmpty(callback: PoiSearchCallback?, query: String?) {
        sendEvent("poi_search_empty", AwS130S1100000_22(callback, query, 13))
    }
}
