/*
 * Decodes the background image at a Uri string, saves it as a JPEG at the output path and frees
 * the decoded bitmap. Then, if the calling scope is still active, it runs ChangeCanvasBgTask on
 * the main thread with the saved path.
 */
package app.ui

import android.content.Intent
import android.graphics.ImageDecoder
import com.bytedance.mt.protector.impl.UriProtector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * 更改画布背景：解码背景图并保存，协程仍活跃时在主线程继续处理
 *
 * @param canvasBgUrl 背景图 Uri 字符串
 * @param bgOutFilePath 背景图保存路径
 * @param finishMsg 完成后传递的结果
 */
internal suspend fun changeVideoCanvasBg(
    scope: CoroutineScope,
    claimBody: ClipHost,
    canvasBgUrl: String,
    bgOutFilePath: String,
    finishMsg: Intent
) {
    TraceSection.begin("TikTokEditorPlayground@f0aa.changeVideoCanvasBg\$2")
    val element = ImageDecoder.decodeBitmap(
        ImageDecoder.createSource(claimBody.context.contentResolver, UriProtector.parse(canvasBgUrl))
    )
    BitmapSaver3.saveBitmapAsJpeg(element, bgOutFilePath)
    ViewUtils5.recycle(element)
    // A cancelled scope still leaves the saved file on disk; only the main-thread step is skipped,
    // and the trace is closed on both exits.
    if (!scope.coroutineContext.isActive) {
        TraceSection.end("TikTokEditorPlayground@f0aa.changeVideoCanvasBg\$2")
        return
    }
    withContext(Dispatchers.Main) {
        ChangeCanvasBgTask(bgOutFilePath, claimBody, finishMsg).execute()
    }
    TraceSection.end("TikTokEditorPlayground@f0aa.changeVideoCanvasBg\$2")
}
