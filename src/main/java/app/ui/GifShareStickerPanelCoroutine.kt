/*
 * Fetches detail for the channel's aweme by its single id and times that fetch. It then passes the
 * result and the timing to the execute step on the main dispatcher.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import com.ss.android.ugc.aweme.im.common.model.AwemeDetailList
import kotlinx.coroutines.withContext

internal suspend fun gifShareStickerPanelCoroutine(
    GifShareChannel: GifShareChannel,
    activity: Activity,
    dialog: LoadingDialog3,
    startTime: Long,
    context: Context,
) {
    val timeRef = ElapsedTime()
    timeRef.element = SystemClock.elapsedRealtime()
    // begin origin GifShareAction.execute
    val detailList = try {
        // The id is wrapped as a one-element bracketed list, so aid 123 is sent as "[123]".
        AwemeDetailRepository.queryDetail(buildString {
            append('[')
            append(GifShareChannel.aweme.aid)
            append(']')
        }, "") as AwemeDetailList?
    } catch (e: Exception) {
        // Any exception becomes a null detail list, so the execute step still runs.
        null
    }
    // element changes from the start timestamp to the milliseconds the query took.
    timeRef.element = SystemClock.elapsedRealtime() - timeRef.element
    withContext(CoroutineDispatchers.mainDispatcher) {
        GifShareExecuteCoroutine(
            detailList,
            activity,
            GifShareChannel,
            dialog,
            startTime,
            timeRef,
            context,
        )
    }
    // end origin GifShareAction.execute
}
