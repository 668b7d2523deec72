/*
 * Merges preload requests that share a key. The first request registers a PendingRequests entry in
 * its pending map and continues down the chain, while later ones are only queued on that entry.
 */
package app.ui

internal class GiftRequestMergeHandler(nextStage: PreloadTimeoutStage?) : RequestStage2(nextStage) {
    override fun handle(resultStage: ResultStage?, request: ResultCallback72?) {
        val hasPending = request?.getPendingMap()?.containsKey(request.getKey()) == true

        if (hasPending) {
            val pending = request?.getPendingMap()?.get(request.getKey())
            val queue = pending?.getQueue()
            if (queue != null && request != null) {
                queue.add(request)
            }
            return
        }

        val pendingMap = request?.getPendingMap()
        if (request != null && pendingMap != null) {
            val holder = PendingRequests()
            pendingMap[request.getKey()] = holder

            val queue = holder.getQueue()
            if (queue != null) {
                queue.add(request)
            }

            // The first request's result stage is wrapped in a fan-out stage before being passed
            // on.
            val mergedStage = LinkedResultFanoutStage(resultStage)
            next?.handle(mergedStage, request)
        }
    }
}
