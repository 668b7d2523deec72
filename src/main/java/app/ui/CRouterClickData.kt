/*
 * Carries one click through the param builders. tag, refer and clickType can be changed, and
 * adExtraData is the map the builders fill in place.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.routeradapter.api.openapi.invoke.ICRouterTrackParamCollection
import com.ss.android.ugc.aweme.feed.model.Aweme

data class CRouterClickData(
    val aweme: Aweme?,
    var tag: String,
    var refer: String,
    var clickType: ClickEventType3,
    val adExtraData: MutableMap<String, Any?>,
    val isFromLynxComponent: Boolean,
    val icRouterTrackParamCollection: ICRouterTrackParamCollection
) {
    /**
     * Defaults tag and refer to empty strings and isFromLynxComponent to false.
     */
    constructor(
        aweme: Aweme?,
        clickType: ClickEventType3,
        adExtraData: MutableMap<String, Any?>,
        icRouterTrackParamCollection: ICRouterTrackParamCollection
    ) : this(aweme, "", "", clickType, adExtraData, false, icRouterTrackParamCollection)
}
