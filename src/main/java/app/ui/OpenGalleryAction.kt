/*
 * Returns a suspend block that starts an activity for result with request code 40003. It then
 * stores onResult as TakoPhotoPicker's result callback, prefetches an upload auth config and
 * registers a GalleryResultListener when the activity supports one. TraceLogger begin and end
 * bracket both exit paths.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import com.bytedance.router.monitor.RouterPageMonitor
import java.util.Collections
import kotlinx.coroutines.CoroutineScope

// 打开相册选图；页面已销毁或正在关闭时直接回调失败结果
internal fun openGalleryAction(
    activity: Activity,
    onResult: (List<TakoPhotoPickResult>) -> Unit,
    intent: Intent
): suspend CoroutineScope.() -> Unit = openGallery@{
    TraceLogger.begin("TakoPhotoPicker@7fa1.openGallery$1$1")
    // On this early exit nothing is started, and the stored result callback is left unchanged.
    if (activity.isDestroyed || activity.isFinishing) {
        onResult.invoke(Collections.singletonList(TakoPhotoPickResult(-2, null)))
        TraceLogger.end("TakoPhotoPicker@7fa1.openGallery$1$1")
        return@openGallery
    }
    RouterPageMonitor.dispatcher
        .dispatchActivityOpReached(activity, intent, "Activity_startActivityForResult_2")
    Tracker.trackStartActivity(intent, activity)
    ActivityStartHelper.startActivityForResult(
        40003, activity, intent,
        EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA3j3HeX53NP4YQVHzG8nd3cZ6hxTHGwY3EsTE1ymQnkjy8CFhuIfLqntbAV0ilQ==",
            null))
    // A later call overwrites this callback, so only the latest onResult is kept.
    TakoPhotoPicker.resultCallback = onResult
    // 600000 ms is a ten-minute timeout; the empty callback ignores the fetched config.
    TakoImageUploadAuthConfigCache.fetchValidUploadAuthConfig(
        timeout = DurationConverter.fromMillis(600000),
        callback = {}
    )
    // Activities that do not implement ActivityResultRegistrar get no listener here.
    if (activity is ActivityResultRegistrar) {
        activity.setActivityResultListener(GalleryResultListener(activity))
    }
    TraceLogger.end("TakoPhotoPicker@7fa1.openGallery$1$1")
}
