/*
 * Handles a failed resolve of chosen media: it cancels the handler's pending work, tells the
 * listener, and records the failure reasons when automation recording is on. It then posts a
 * main-thread task with the album task, marks the handler failed as "other", and restarts the
 * process at stage 2 using flags carried in from the constructor.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.offline.nletemplate.AutomationResult
import com.ss.android.ugc.aweme.services.external.ui.MediaChooseResultListener
import kotlin.Pair
import kotlin.jvm.internal.AwS401S0200000_7

class ResolveFailureAction(
    val host: CutOptimizedVideoChosenHandler,
    val listener: MediaChooseResultListener?,
    val compressOk: Boolean,
    val materialOk: Boolean,
    val templateOk: Boolean,
    val musicResult: Pair<Boolean, List<MusicDownloadInfo>>,
    val intent: Intent,
    val flag: Boolean,
    val element: BooleanHolder,
    val source: Int,
    val albumTask: ValueBox<AlbumTask>,
) : Function0<Unit>, LambdaBase(0) {
    override fun invoke() {
        host.currentCancelToken?.cancel()
        listener?.onMediaChooseFail("resolve media failed")
        AutomationReporter.reportAutomation(ChooseStage.HANDLE_TEMPLATE, "CutOptimizedVideoChosenHandler Fail: ")
        // Reasons are recorded only when compressOk is true. Each flag is inverted, so a true
        // local means that step failed, and messages are appended with no separator.
        if (compressOk) {
            val recorder = AutomationRecorder
            val compressFailed = !materialOk
            val decodeFailed = !templateOk
            val musicFailed = !musicResult.first
            if (recorder.isEnabled()) {
                val builder = StringBuilder()
                if (compressFailed) {
                    builder.append("Compress Material Error")
                }
                if (decodeFailed) {
                    builder.append("Decode Template Error")
                }
                if (musicFailed) {
                    builder.append("Download Music Error")
                } else {
                    builder.append("Unknown Error")
                }
                val result = AutomationResult(3, builder.toString())
                recorder.recordResult(ChooseStage.HANDLE_ALBUM, result)
                recorder.reportResult(result)
            }
        }
        MainThreadExecutor7.execute(
            AwS401S0200000_7(
                host,
                albumTask, 33
            )
        )
        host.markFailed("other")
        // Any exception from reading the extra is caught and turns into a null shoot way, so the
        // failure path still runs to the end.
        val stringExtra = try {
            intent.getStringExtra("shoot_way")
        } catch (ignore: Exception) {
            null
        }
        val isEntry = flag
        // Only source 24 or 36 marks a photo-to-video entry; for example, 36 passes true and 25
        // passes false.
        host.startProcess(
            2,
            /* shootWay= */ stringExtra,
            /* isSlide= */ false,
            /* isEntry= */ isEntry,
            /* isTikTokMovie= */ element.element,
            /* isPhotoToVideoEntry= */ if (source == 24) true else source == 36,
            videoPickCount = 0,
        )
    }
}
