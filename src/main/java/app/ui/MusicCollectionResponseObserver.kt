package app.ui

/**
 * Keeps the id from onRequestStart and, when a response arrives, calls the host's clearData for
 * each node key in it. Bundles pass through interceptRequest unchanged.
 */
class MusicCollectionResponseObserver : RavenPluginBase(), RequestListener6 {

    @JvmField
    var requestId: String? = null

    override fun onSuccess() {

    }

    override fun onError(throwable: Throwable?) {
    }

    override fun onRequestStart(param: RavenRequestParam, requestId: String) {
        RavenLog.logDebug("RavenResponseObserverPlugin") {
            "onRequestStart: $requestId"
        }
        this.requestId = requestId
    }

    override fun onDataPrepared(response: ComponentsResponse2?) {

    }

    override fun onDataLoaded(response: ComponentsResponse2?, isPreload: Boolean) {
    }

    override fun onResponseParsed(ravenPageBundle: RavenPageBundle?) {
    }

    override fun interceptRequest(ravenPageBundle: RavenPageBundle?): RavenPageBundle? {
        return ravenPageBundle
    }

    override fun onResponseReceived(ravenPageBundle: RavenPageBundle?) {
        RavenLog.logDebug("RavenResponseObserverPlugin") {
            "onResponseReceived: $requestId"
        }
        val id = requestId
        // With no recorded id, for example when no request has started yet, nothing is cleared.
        if (id.isNullOrEmpty()) return
        ravenPageBundle?.page?.nodes?.keys?.forEach { key ->
            host?.clearData(key)
        }
    }
}
