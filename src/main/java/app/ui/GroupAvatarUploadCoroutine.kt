package app.ui

import android.graphics.BitmapFactory
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.editinfo.EditGroupInfoViewModel
import com.ss.android.ugc.aweme.im.saas.host.api.camera.IMCameraBridgeApi
import kotlin.jvm.internal.AFwS240S0000000_14
import kotlin.jvm.internal.AwS123S1100000_14

internal suspend fun GroupAvatarUploadCoroutine(
    model: EditGroupInfoViewModel,
    filePath: String?,
    startTime: Long,
) {
    var status = ResultStatus6.BUSINESS_FAIL
    model.setState(AFwS240S0000000_14.`get$arr$`(479))
    val result = if (!filePath.isNullOrEmpty()) {
        val imgFile = LocalFile(filePath)
        if (imgFile.exists()) {
            try {
                val scaleInt = (ConstantsHolder3.getInstance().sampleScale.toFloat() * 100).toInt()
                val bitmap = try { CacheFileInputStream(filePath).use { BitmapFactory.decodeStream(it) } } catch (e: Exception) { builder().append("Error loading sampled bitmap: ").append(e.message).text(); null }
                if (bitmap != null) {
                    val outputPath = ImageCompressor.outputPath(filePath)
                    val compressResult = ImageCompressor.saveCompressed(bitmap, scaleInt, outputPath)
                    bitmap.recycle()
                    BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
                    if (compressResult) Pair(outputPath, true) else Pair(null, false)
                } else {
                    Pair(null, false)
                }
            } catch (e: Exception) {
                builder().append("Error compressing avatar image: ").append(e.message).text()
                Pair(null, false)
            }
        } else {
            builder().append("Input file not exist: ").append(filePath).text()
            Pair(null, false)
        }
    } else {
        Pair(null, false)
    }.let {
        // Fall back to the original file when compression produced nothing
        val outputPath = if (it.second && it.first != null) it.first!! else filePath
        IMCameraBridgeApi.instance()?.uploadCameraImage(outputPath)
    }


    model.setState(AFwS240S0000000_14.`get$arr$`(480))
    if (result == null || !result.isSuccess) {
        model.setState(AFwS240S0000000_14.`get$arr$`(481))
    } else {
        status = ResultStatus6.SUCCESS
        val string = result.getOrThrow().decryptData?.uri ?: return
        model.setState(AwS123S1100000_14(model, string, 14))
    }
    val duration = (System.currentTimeMillis() - startTime).toFloat()
    val value = status.value
    var eventSource = model.groupInfo.eventSource
    GroupAnalytics.instance().logEvent(
        "upload_group_chat_avatar",
        eventSource,
        "result_status" to value.toString(),
        "upload_duration" to duration.toString(),
        commonParams = ServiceLocator15.getInstance().commonParams(),
    )
}
