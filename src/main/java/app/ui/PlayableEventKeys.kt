/*
 * Declares the typed parameter keys that the playable ad events attach. Each key pairs a reported
 * name with a long, int or string type. Only failReason and playableType pass a block in place of
 * null. That block works out a fallback or derived value.
 */
package app.ui

object PlayableEventKeys : AbsAdKeys() {
    val duration: ParamKey = ParamKeyFactory.longKey("duration", null)

    val loadDuration: ParamKey = ParamKeyFactory.longKey("load_duration", null)

    val status: ParamKey = ParamKeyFactory.intKey("status", null)

    val loadingStatus: ParamKey = ParamKeyFactory.intKey("loading_status", null)

    /**
     * An empty or null reason falls back to pageNotFound, so the parameter never holds a blank
     * reason.
     */
    val failReason: ParamKey = ParamKeyFactory.stringKey("fail_reason") {
        if (reason.isNullOrEmpty()) pageNotFound else reason
    }

    val failedDetailReason: ParamKey = ParamKeyFactory.stringKey("failed_detail_reason", null)

    val ifFirstTime: ParamKey = ParamKeyFactory.intKey("if_first_time", null)

    val playableClickTimes: ParamKey = ParamKeyFactory.intKey("playable_click_times", null)

    val componentType: ParamKey = ParamKeyFactory.stringKey("component_type", null)

    val componentId: ParamKey = ParamKeyFactory.longKey("component_id", null)

    val playableGeckoExists: ParamKey = ParamKeyFactory.intKey("playable_gecko_exists", null)
    /**
     * Reports 2 in offline mode and 1 otherwise.
     */
    val playableType: ParamKey = ParamKeyFactory.intKey("playable_type") {
        if (isOfflineMode()) 2 else 1
    }
}
