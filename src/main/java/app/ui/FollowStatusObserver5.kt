package app.ui

import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.bytedance.touchpoint.api.service.IInteractiveService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.profile.model.FollowStatus

/**
 * Observer for follow status updates, implementing RxObserver interface.
 *
 * Handles the response from follow API call and:
 * 1. Sends follow event to touchpoint service
 * 2. Converts FollowStatus to SyncSpecActFollowStatusResult
 * 3. Calls success callback
 */
class FollowStatusObserver5(
    val request: SyncSpecActFollowParams,
    val callback: CompletionBlock<SyncSpecActFollowStatusResult>
) : RxObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        // No action on subscribe
    }

    override fun onNext(followObj: Any) {
        // Throws ClassCastException if the stream emits anything other than FollowStatus.
        val followStatus = followObj as FollowStatus

        // Send follow event to touchpoint service
        val interactiveService = pluggableSpi(IInteractiveService::class.java)
        // The touchpoint service is optional. Without it the result is still delivered.
        if (interactiveService != null) {
            val request = InteractiveRequest().apply {
                // The label is required because the local val request shadows the constructor
                // property inside this initializer.
                this.uid = this@FollowStatusObserver5.request.uid
            }
            interactiveService.handleRequest(request)
        }

        // Create result model and set follow status
        val result = ModelFactory.createModel(SyncSpecActFollowStatusResult::class.java, null).apply {
            // Only followerStatus is copied into the result.
            this.followStatus = followStatus.followerStatus
        }

        // Call success callback
        BridgeCallbacks.success(callback, result)
    }

    override fun onError(e: Throwable) {
        // Errors complete with status 0. A null message becomes the text "null" through
        // toString().
        BridgeCallbacks.complete(
            originCallback = callback,
            statusCode = 0,
            message = e.message.toString()
        )
    }

    override fun onComplete() {
        // No action on complete
    }
}
