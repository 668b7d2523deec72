/*
 * Runs a smart search for the view model's request and streams the response into a
 * SmartSearchChunkObserver. If SmartSearchManager.requestMap holds a pending deferred for the same
 * request, it is awaited first, and a remote call is made only if that yields null. Any exception
 * passes null to the load-more callback and the impression-id flow on the callback dispatcher.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun dispatchSmartSearchAction(f2f: SmartSearchViewModel, v: SmartSearchOperatorHandler) {
    TraceSection.begin("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction\$1");
    try {
        try {
            v.searchStarted = true;
            // The start time is taken before any waiting, so the observer's timing includes time
            // spent awaiting a pending request.
            val startTime = System.currentTimeMillis();
            val request = f2f.smartSearchRequest;
            // A request started earlier for the same input is reused before a new one is sent
            val targetDeferred = SmartSearchManager.requestMap[request]?.first;
            var response = targetDeferred?.await();
            if (response != null) {
                // The used entry is dropped, so a later call with the same request sends a new
                // one.
                SmartSearchManager.requestMap.remove(request);
            } else {
                response = SearchRemoteApi.requestSmartSearch(request);
            }
            response?.observe(SmartSearchChunkObserver(v, f2f, startTime))
        } catch (e: Exception) {
            // The failure path launches in a new scope on the callback dispatcher, not in the
            // handler's scope.
            CoroutineScope(SearchDispatchers.callbackDispatcher).launch {
                f2f.loadMoreCallback.invoke(null);
                f2f.streamModel.similarImprIdFlow.emit(null);
            }
        }
    } finally {
        TraceSection.end("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction\$1");
    }
}
