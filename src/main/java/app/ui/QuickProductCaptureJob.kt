/*
 * Captures the product highlight region of the live screen to a JPEG file and reports the outcome.
 * It reads the highlight rect from slot.productCountView and asks the capture service for that
 * region as fractions of the root rect. It writes the bitmap under the capture directory's ec
 * folder, then reports CAPTURE_FAILED or CAPTURE_SUCCESS. On success it launches CaptureSuccessJob
 * in the slot view model's scope with the file path, and the body returns Unit.
 */
package app.ui

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.live.ILiveOuterService
import java.io.OutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope

class QuickProductCaptureJob(
    private val slot : DecorationEntranceSlot
) : suspend (CoroutineScope) -> Any? {



    override suspend fun invoke(scope: CoroutineScope): Any? {

        TraceLogger.begin("QuickProductSlot@467f.startCapture\$1")



        // productCountView must be non-null here and again inside the suspension. A null
        // highlightRect skips capture and is reported as a failure.
        val region = slot.productCountView!!.highlightRect
        val resultPath: String? = if (region == null) {
            null
        } else {
            // The service's capture flag is set to false before the region is grabbed.
            ServiceManager.get().getService(ILiveOuterService::class.java)
                .captureService()
                .setCaptureEnabled(false)
            
            suspendCoroutine<String?> { cont ->
                val rootRect = slot.productCountView!!.rootRect
                val bitmap = ServiceManager.get().getService(ILiveOuterService::class.java)
                    .captureService()
                    .captureRegion(
                        region.left * 1.0f / (rootRect.width()),
                        region.top * 1.0f / (rootRect.height()),
                        region.width() * 1.0f / (rootRect.width()),
                        region.height() * 1.0f / (rootRect.height())
                    )
                // A null bitmap resumes with null, which leads to the failure report below.
                if (bitmap == null) {
                    Result2.constructor_impl(null)
                    cont.resume(null)
                } else {
                    val dirPath =
                        "${FileUtils4.getCaptureDir().absolutePath}/ec/"
                    // The millisecond timestamp gives each capture made in a different millisecond
                    // its own name.
                    val fileName =
                        "live_capture_${System.currentTimeMillis()}.jpeg"
                    val filePath =
                        "$dirPath$fileName"
                    FileUtils4.prepareFile(filePath, true)
                    // CaptureFileJob gets the name and directory separately and runs on
                    // EmptyCoroutineScope.INSTANCE without being awaited.
                    CoroutineLauncher6.launch(
                        EmptyCoroutineScope.INSTANCE,
                        null,
                        null,
                        CaptureFileJob(fileName, dirPath),
                        3
                    )
                    val output: OutputStream =
                        FileOutput(filePath)
                    // Quality 100 is the highest JPEG quality. The bitmap is recycled right after
                    // compressing, so it must not be touched afterwards.
                    bitmap.compress(
                        Bitmap.CompressFormat.JPEG,
                        100.0f.toInt(),
                        output
                    )
                    bitmap.recycle()
                    BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
                    output.flush()
                    output.close()
                    Result2.constructor_impl(filePath)
                    cont.resume(filePath)
                }
            }
        }



        // The failure branch is also taken for an empty path or a roomKey that StringParser treats
        // as empty, even when the file was written.
        if (resultPath == null || resultPath.isEmpty() || !StringParser.isNotEmpty(slot.roomKey)) {

            val eventType = QuickProductEvent.CAPTURE_FAILED

            // toString on a null id yields "null", so a missing room or author is reported as that
            // text.
            val roomId = slot.room?.id.toString()

            val userId = slot.room?.author()?.id.toString()

            LiveProductEventReporter.reportQuickProductStep(eventType, roomId, userId)

        } else {

            val statusRef01Event = QuickProductEvent.CAPTURE_SUCCESS

            val statusRef01RoomId = slot.room?.id.toString()

            val statusRef01UserId = slot.room?.author()?.id.toString()

            LiveProductEventReporter.reportQuickProductStep(

                statusRef01Event,

                statusRef01RoomId,

                statusRef01UserId

            )

            // slotViewModel must be non-null. The value of marginLazy is cast to
            // AbstractKeyedElement and passed as the launch key.
            val viewModelScope = slot.slotViewModel!!.viewModelScope

            val jobKey = slot.marginLazy.value as AbstractKeyedElement

            CoroutineLauncher6.launch(

                viewModelScope,

                jobKey,

                null,

                CaptureSuccessJob(slot, resultPath),

                2

            )

        }



        TraceLogger.end("QuickProductSlot@467f.startCapture\$1")

        return Unit

    }



}
