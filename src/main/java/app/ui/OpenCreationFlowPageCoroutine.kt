/*
 * Fetches detail for a sticker id and measures how long the fetch took. It then runs the creation
 * flow step on the main dispatcher with the result, the timing and the page inputs.
 */
package app.ui

import android.app.Activity
import android.os.SystemClock
import com.ss.android.ugc.aweme.im.common.model.AwemeDetailList
import kotlinx.coroutines.withContext

internal suspend fun openCreationFlowPageCoroutine(
    stickerId: String,
    sourceTag: String,
    pageTitle: String,
    activity: Activity,
    dialog: LoadingDialog3,
    startTime: Long,
) {
    val timeRef = ElapsedTime()
    timeRef.element = SystemClock.elapsedRealtime()
    // begin origin IMStickerStoreService.openCreationFlowPage
    val detailList = try {
        // The id is sent as a bracketed one-element list, so "42" becomes "[42]".
        AwemeDetailRepository.queryDetail(buildString {
            append('[')
            append(stickerId)
            append(']')
        }, "") as AwemeDetailList?
    } catch (e: Exception) {
        // A failed query yields null instead of ending the flow.
        null
    }
    // Turns the stored start time into elapsed milliseconds.
    timeRef.element = SystemClock.elapsedRealtime() - timeRef.element
    withContext(CoroutineDispatchers.mainDispatcher) {
        StickerCreationFlowSuspend(
            detailList,
            sourceTag,
            pageTitle,
            activity,
            dialog,
            startTime,
            timeRef,
            stickerId,
        )
    }
    // end origin IMStickerStoreService.openCreationFlowPage
}
