/*
 * Forwards each value from the countdown service flow to the view model's observeStatus until the
 * flow completes.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.BaseCountDownForAllV2ViewModel

suspend fun observeStatus(receiver: BaseCountDownForAllV2ViewModel) {
    receiver.countdownService.flow.collect { read ->
        receiver.observeStatus(read)
    }
}
