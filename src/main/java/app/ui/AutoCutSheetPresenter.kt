/*
 * Receives auto-cut callbacks for one request and reflects them in a loading view. Progress, state
 * and result events are posted to the main looper before they touch views, the listener or the
 * sheet. loadCover picks a cover in this order: the request's own file URI if that file exists,
 * then a cover path resolved earlier, and otherwise a path built from the first media model,
 * generating a video frame on the IO dispatcher when needed.
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.bytedance.scene.Scene
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AutoCutSheetPresenter(
    private val scene: Scene,
    private val request: AutoCutRequest,
    private val listener: AutoCutUiListener
) : AutoCutCallbacks {

    private val context: Context = scene.getSceneContext()
    private val loadingView = AutoCutLoadingView(context)

    private var sheet: TuxSheet? = null
    private var coverPath: String? = null

    fun updateProgress(
        current: Int
    ) {
        // A report of exactly 100 is dropped, so the label never reads 100%. Values above 100
        // still pass through.
        if (current == 100) return

        // A handler is created for each call. Posting keeps the text update on the UI thread
        // whatever thread reports progress.
        Handler(Looper.getMainLooper()).post { loadingView.setProgress(current) }
    }

    override fun onResult(result: AutoCutResult?) {
        Handler(Looper.getMainLooper()).post {
            // If the sheet is null, nothing happens. The result itself is not used.
            sheet?.dismiss()
        }
    }

    override fun onThemesLoaded(
        themes: List<AutoCutThemeData>,
        extra: String?,
        fromScene: Scene,
        useAigt: Boolean
    ) {
        // do nothing
    }

    override fun onFailed(msg: String?) {
        // do nothing
    }

    override fun onPathResolved(path: String) {
        // do nothing
    }

    private var tempCoverCounter = 0
    fun loadCover() {
        // 原始路径是uri且文件存在时直接使用
        if (isFileUri(request.mediaPath) &&
            !request.mediaPath.isNullOrEmpty() && exists(
                request.mediaPath
            )
        ) {
            loadingView.setMediaCover(request.mediaPath.getUri())
            return
        }
        val currentCover = coverPath
        // Reusing a cover resolved by an earlier call avoids generating another one when this
        // method runs again.
        if (!currentCover.isNullOrEmpty() && exists(currentCover)) {
            loadingView.setMediaCover(currentCover.getUri())
            return
        }

        // 先清空封面
        loadingView.setMediaCover(null)

        val media = request.processConfig.mediaModelList.firstOrNull() ?: return
        val cacheDir = AutoCutHelper.getCacheDir(request.processConfig.creativeInfo)
        // The cache directory is joined with no separator, so it must end with one. The counter
        // makes names distinct within one millisecond, for example tempCoverDir_<millis>_0.png and
        // then tempCoverDir_<millis>_1.png.
        val cover = "${cacheDir}tempCoverDir_${System.currentTimeMillis()}_$tempCoverCounter" + ".png"
        tempCoverCounter++

        val invokePlay: (String, Boolean) -> Unit = { path, isTempCover ->
            this.coverPath = path
            loadingView.setMediaCover(path.getUri())
        }

        when {
            // Non-video media is used directly as the cover path.
            !media.isVideoType -> {
                invokePlay(media.filePath, false)
                return
            }
            // A video whose path ends in .mp3 or .mp4 is also used directly, so frame generation
            // only runs for other video extensions.
            media.filePath.endsWith(".mp3") || media.filePath.endsWith(".mp4")-> {
                invokePlay(media.filePath, false)
                return
            }
            else -> {
            }
        }
        // A null generated path becomes an empty string, which is still stored as coverPath.
        val callBack: (String?) -> Unit = {
            invokePlay(it ?: "", true)
        }
        if (media.isVideoType) {
            // Generation runs off the main thread, and the callback runs on whatever thread the
            // generator calls it from.
            CoroutineScope(Dispatchers.IO).launch {
                AutoCutHelper.generateVideoCover(media, cover, 0, callBack)
            }
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                AutoCutHelper.generateAudioCover(media, cover, callBack)
            }
        }
    }

    override fun onStateChanged(
        state: Int,
        index: Int?,
        msg: String?,
        autoCutResultCallback: AutoCutResultCallback?
    ) {
        // 如果要展示进度的话，这里一定得是在主线程
        Handler(Looper.getMainLooper()).post {
            // Only the result callback is forwarded. The state, index and message are not passed
            // on.
            listener.updateState(autoCutResultCallback)
        }
    }
}
