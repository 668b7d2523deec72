/*
 * Reacts to camera state callbacks for the take-photo activity, and only for info code 3: it calls
 * the capture object, stamps the leave time, and once per activity logs the enter_page interval.
 * The error, progress and finish callbacks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity

class EcTakePhotoCaptureListener(
    private val activity: EcTakePhotoActivity
) : StateExtListener {

    override fun onError(errorCode: Int, errorMsg: String) {
        // 空实现
    }

    override fun onInfo(infoCode: Int, extra: Int, info: String) {
        // 埋点：上报拍照页 enter_page 耗时
        if (infoCode == 3) {
            activity.cameraCapture?.LJJJJIZL(true)
            activity.leaveTime = System.currentTimeMillis()

            // 只触发一次
            if (!activity.pendingCapture) {
                // The flag is set before logging, so any later code-3 callbacks skip this block.
                activity.pendingCapture = true
                val cur = System.currentTimeMillis()
                // Milliseconds since the tools API call; for example, 1500 if that call happened
                // 1.5 seconds earlier.
                val interval = cur - activity.toolsApiCallTime
                val photoSearchParams = activity.enterParams
                PhotoSearchTrace.logPhotoSearchTrace(
                    "enter_page",
                    "take_photo",
                    interval,
                    photoSearchParams?.businessParams?.rootEnterFromType
                ) {
                    activity.readPageSearchSessionId()
                }
            }
        }
    }

    override fun onRecordProgress(progress: Int) {

    }

    override fun onRecordFinished() {

    }
}
