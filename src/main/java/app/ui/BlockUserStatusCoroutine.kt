/*
 * Marks the controller as blocked by calling updateBlockStatus(true), wrapped in begin and end
 * trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.common.controller.block.BlockUserController

suspend fun blockUserStatusCoroutine(controller: BlockUserController) {
    TraceLogger.begin("BlockUserController@aeb9.updateToBlockStatus\$2")
    controller.updateBlockStatus(true)
    TraceLogger.end("BlockUserController@aeb9.updateToBlockStatus\$2")
}
