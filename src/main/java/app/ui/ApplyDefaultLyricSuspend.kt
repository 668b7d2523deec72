/*
 * Applies a default lyric effect for a music list in two steps: it fetches a lyric resource id,
 * then loads a lyric track for that id through the presenter's lyric effect API. The outcome is
 * reported to presenter.onApplyDefaultLyricResult together with the task and both callbacks, and
 * progress is set to 100 only on success.
 */
package app.ui

import androidx.lifecycle.MutableLiveData
import com.ss.android.ugc.aweme.creative.model.music.AVMusic

class ApplyDefaultLyricSuspend(
    private val presenter: LyricStickerPresenter,
    private val musicList: List<AVMusic>,
    private val progressLiveData: MutableLiveData<Int>,
    private val task: EffectDownloadTask,
    private val onSuccess: () -> Unit,
    private val onFailure: () -> Unit
) {
    /**
     * Every one of the four exit paths reports a result once and then ends the trace section
     * opened here, so begin and end stay paired.
     */
    suspend fun run(scope: CoroutineContextHolder) {
        BaseServiceProviderUtil.beginSection("LyricStickerEditorProComponent@25c2.applyDefaultLyricEffect\$4")
        // Wraps the presenter callback so each exit passes only a boolean, while scope, task and
        // the callbacks are forwarded unchanged.
        val resultHandler: (Boolean) -> Unit = { success ->
            presenter.onApplyDefaultLyricResult(scope, task, success, onSuccess, onFailure)
        }
        val lyricApi = presenter.getLyricEffectApi2()
        if (lyricApi == null) {
            resultHandler.invoke(false)
            BaseServiceProviderUtil.endSection("LyricStickerEditorProComponent@25c2.applyDefaultLyricEffect\$4")
            return
        }
        val resId = lyricApi.fetchLyricsForMusic(true, musicList, "edit_pro_sound")
        if (resId == null) {
            resultHandler.invoke(false)
            BaseServiceProviderUtil.endSection("LyricStickerEditorProComponent@25c2.applyDefaultLyricEffect\$4")
            return
        }
        // The API is looked up again after the fetch instead of reusing lyricApi, and a null here
        // fails the same way as the first lookup.
        val api = presenter.getLyricEffectApi2()
        if (api == null) {
            resultHandler.invoke(false)
            BaseServiceProviderUtil.endSection("LyricStickerEditorProComponent@25c2.applyDefaultLyricEffect\$4")
            return
        }
        val track = api.loadLyricTrackForResource(true, resId, true, null)
        if (track != null) {
            // postValue hands the value to the main thread, so observers may see 100 after the
            // success result has already been reported.
            progressLiveData.postValue(100)
            resultHandler.invoke(true)
            BaseServiceProviderUtil.endSection("LyricStickerEditorProComponent@25c2.applyDefaultLyricEffect\$4")
            return
        }
        resultHandler.invoke(false)
        BaseServiceProviderUtil.endSection("LyricStickerEditorProComponent@25c2.applyDefaultLyricEffect\$4")
    }
}
