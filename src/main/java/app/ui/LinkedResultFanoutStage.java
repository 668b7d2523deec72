/*
 * Result stage that fans a finished request's outcome out to the requests waiting under its key,
 * then drops that key's bucket.
 */
package app.ui;

public final class LinkedResultFanoutStage extends ResultStage {
    public LinkedResultFanoutStage(ResultStage resultStage) {
        super(resultStage);
    }

    // Copies the finished request's outcome to every request queued under the same key.
    @Override
    public final void handle(ResultCallback72 request) {
        // Without a bucket for the key, nothing is forwarded, not even this request. The request
        // itself reaches next only if it sits in its own queue.
        if (request != null && request.bucketMap != null && request.bucketMap.containsKey(request.getKey())) {
            PendingRequests pendingRequest = request.bucketMap.get(request.getKey());
            if (pendingRequest != null && pendingRequest.queue != null) {
                // Each waiter gets success, timeout flag, error, value, message and state copied
                // from this request before it is forwarded, so next sees a full result for every
                // waiter.
                for (ResultCallback72 nextCallback : pendingRequest.queue) {
                    nextCallback.success = request.success;
                    nextCallback.timedOut = request.timedOut;
                    nextCallback.error = request.error;
                    nextCallback.resultValue = request.resultValue;
                    nextCallback.resultMessage = request.resultMessage;
                    nextCallback.state = request.state;
                    if (next != null) {
                        next.handle(nextCallback);
                    }
                }
            }
            // The bucket is removed even when it had no queue, so the key no longer maps to these
            // waiters.
            request.bucketMap.remove(request.getKey());
        }
    }
}
