/*
 * Uploads a cover bitmap and then reports the end of an optimize task through EffectStateCache,
 * inside a named trace section. The report combines the uploaded cover URL and identifiers taken
 * from the view model with the caller's event id and error message.
 */
package app.ui

import android.graphics.Bitmap
import com.bytedance.android.live.base.model.user.CoverImageModel
import com.bytedance.android.live.effect.beauty.data.LiveSmallItemBeautyViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel

suspend fun reportOptimizeEnd(
    viewModel: LiveSmallItemBeautyViewModel,
    coverBitmap: Bitmap,
    dataChannel: DataChannel,
    eventId: String,
    errorMsg: String,
) {
    run {
        TraceSection.begin("LiveSmallItemBeautyViewModel@ff2.reportOptimizeEnd\$1")
        viewModel.run {
            // The upload is awaited before anything is logged, so the report is sent only after it
            // completes.
            val coverImageModel: CoverImageModel? = source.uploadCover(coverBitmap)
            // A failed upload or an empty URL list still sends the report, with an empty cover.
            val cover = coverImageModel?.urlList?.firstOrNull() ?: ""
            // When params is null, both the sticker id and the session key are reported as empty
            // strings.
            val stickerId = params?.uniqueKey ?: ""
            val sessionKey = params?.sessionKey ?: ""
            val liveId = ownerId.toString()
            val roomIdStr = roomId.toString()
            val generalArg1 = BeautyReportFields.getPrimary(params)
            val generalArg2 = BeautyReportFields.getSecondary(params)
            val generalArg3 = BeautyReportFields.getTertiary(params)

            EffectStateCache.logOptimizeEnd(
                dataChannel = dataChannel,
                liveId = liveId,
                roomIdStr = roomIdStr,
                generalArg1 = generalArg1,
                generalArg2 = generalArg2,
                generalArg3 = generalArg3,
                taskId = viewModel.taskId,
                round = viewModel.getTaskRound(),
                eventId = eventId,
                resultId = resultId,
                stickerId = stickerId,
                cover = cover,
                sessionKey = sessionKey,
                errorMsg = errorMsg,
            )
        }
        TraceSection.end("LiveSmallItemBeautyViewModel@ff2.reportOptimizeEnd\$1")
    }
}
