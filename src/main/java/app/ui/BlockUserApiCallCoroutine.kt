/*
 * Sends the block value for a user through an API service looked up at call time, and passes any
 * response to the controller. When block is 1 and the controller's activity is a HostActivity,
 * onBlockSucceeded runs on the main dispatcher. Exceptions go to handleBlockError on the main
 * dispatcher, and the end trace marker is written after either path.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.common.util.IImApiUtil
import com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController
import kotlinx.coroutines.withContext

suspend fun blockUserApiCallCoroutine(
    controller: BlockUserController,
    userId: String,
    secUid: String,
    block: Int
) {
    TraceLogger.begin("BlockUserController@aeb9.callApi\$2")
    try {
        // If the service lookup returns null, resp is null and no controller callback runs.
        val resp = pluggableSpiForReal(IImApiUtil::class.java)?.blockUser(
            userId,
            secUid,
            block
        )
        resp?.let {
            controller.handleBlockResponse(it)
            if (block == 1) {
                // only continue when the controller is attached to a host activity
                controller.activity as? HostActivity ?: return@let
                withContext(CoroutineDispatchers.mainDispatcher) {
                    controller.onBlockSucceeded()
                }
            }
        }
    } catch (e: Exception) {
        withContext(CoroutineDispatchers.mainDispatcher) {
            controller.handleBlockError(e)
        }
    }
    TraceLogger.end("BlockUserController@aeb9.callApi\$2")
}
