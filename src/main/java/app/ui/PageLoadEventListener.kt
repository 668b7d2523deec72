/*
 * On a load event, passes the response's source, request info and bundle parts to the context's
 * fetcher, if that fetcher implements BridgeCallbacks2.
 */
package app.ui

class PageLoadEventListener(val hybridParams: HybridParams): PageEventBase() {
    override fun onLoadEvent(ep: ResourceResponse2) {
        // hybridParams must be a LynxTemplateContext, or this cast throws ClassCastException.
        val fetcher = (hybridParams as LynxTemplateContext).fetcher
        if (fetcher is BridgeCallbacks2) {
            fetcher.onDispatchResult(
                ResourceRequest(
                    (ep.source == "cdn"),
                    ep.request.requestInfo,
                    ep.request.bundleInfo.part1,
                    ep.request.bundleInfo.part2,
                    ep.request.bundleInfo.part3,
                )
            )
        }
    }
}
