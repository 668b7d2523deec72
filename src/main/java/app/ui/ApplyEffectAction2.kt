/*
 * Main-thread follow-up to a successful effect patch: it applies the effect at position, starts
 * playback, refreshes the resolved editor's icons and hides the blur; the editor steps are skipped
 * when the editor LiveData holds null.
 */
package app.ui

import com.ss.android.vesdk.VEEditor

/**
 * 特效应用成功后在主线程执行的后续处理。
 */
class ApplyEffectAction2(
    val ls: LiveRecorder2,
    val position: Int,
    val orderId: String,
    val autoPlay: Boolean,
) : () -> Unit {
    override fun invoke() {
        ls.dispatch(LiveRecorder2::applySearchDynamicParams)
        // Removing before posting leaves a single pending hideRunnable, so it fires 10 s after the
        // latest apply.
        ls.handler.removeCallbacks(ls.hideRunnable)
        ls.handler.postDelayed(ls.hideRunnable, 10000L)

        ls.applyEffect(position, orderId)
        // With autoPlay the editor seeks to 0 and receives EffectPlayTrigger(ls); otherwise play()
        // is called directly.
        if (autoPlay) {
            ls.editPreviewApi94().getEditorLiveData().getValue()?.seekTo(
                0,
                VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek,
                EffectPlayTrigger(ls)
            )
        } else {
            ls.editPreviewApi94().getEditorLiveData().getValue()?.play()
        }
        val editorOwner = ls.editPreviewApi94().getEditorLiveData().getValue()
        val editor = editorOwner?.let { EditorResolver.resolve(it)?.editor }
        if (editor != null) {
            EditorRefresher.fixEditor(editor, useTintColorForIcon = true, useForegroundForIcon = true)
        }
        ls.hideBlur()
    }
}
