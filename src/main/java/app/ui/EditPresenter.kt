/*
 * Runs the exit flows of an edit panel: dismiss() cancels the edit and finishEditing() confirms
 * it. If shouldPauseOnExit() is true, which is the default, both reset the player and refresh the
 * editor through NleEditorFixer. Otherwise both call stopPlayback(). Both then close the dialog.
 * When autoStart is set, onCreate wires panel play and cancel events, the event source's close
 * event and the dialog's dismiss event to those two methods. The three view-model lookups are
 * resolved through get() once, on first access, and then cached.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.datastore.EditModelProvider

abstract class EditPresenter<API_COMPONENT, SCENE, STATE, ACTION>(
    private val sceneHost: SceneHost6,
    override val diContainer: DiContainer,
    val autoStart: Boolean
) : EditPresenterBase<API_COMPONENT, SCENE, STATE, ACTION>(
    sceneHost,
    diContainer
) where API_COMPONENT : ApiComponent, SCENE : BaseFragment2<STATE, ACTION> {
    var started: Boolean = false

    /**
     * Each Lazy backs one delegated property below, so each get() lookup runs on the first read of
     * that property rather than at construction.
     */
    private val panelViewModelLazy = lazy { get(EditorControl::class.java) }
    private val eventSourceLazy = lazy { get(FilterPanelViewModel2::class.java) }
    private val dialogLazy = lazy { get(PanelController2::class.java) }

    /**
     * Null unless a subclass overrides it; dismiss and finishEditing pass this value to
     * NleEditorFixer.refresh.
     */
    open val sourceId: String? get() = null

    /**
     * Discards uncommitted editor changes before resetting and pausing the player; does nothing
     * when the player component lookup returned null.
     */
    fun stopPlayback() {
        playerComponent?.let {
            it.session.editor.discardChanges()
            val player = it.player
            player.reset()
            player.pause(false)
        }
    }

    val panelViewModel: EditorControl? by panelViewModelLazy
    val eventSource: FilterPanelViewModel2? by eventSourceLazy
    val dialog: PanelController2? by dialogLazy

    /**
     * Read from the EditModelProvider singleton on every access; the result is not cached here.
     */
    val publishEditModel: VideoPublishEditModel
        get() = EditModelProvider.getInstance().editModel

    open val isStarted: Boolean get() = started
    open val isDirectMode: Boolean get() = false

    /**
     * Cancel path. With pause-on-exit, the player is reset and the editor refreshed without
     * discarding changes; otherwise stopPlayback discards them. The dialog is closed in both
     * cases.
     */
    open fun dismiss() {
        if (shouldPauseOnExit()) {
            playerComponent?.apply {
                player.reset()
                NleEditorFixer.refresh(
                    session.editor,
                    true,
                    this@EditPresenter.sourceId,
                    true,
                    true
                )
            }
        } else {
            stopPlayback()
        }
        dialog?.close()
    }

    open fun onSkip() {
        stopPlayback()
    }

    open fun shouldPauseOnExit(): Boolean = true

    /**
     * Confirm path. It matches dismiss, but when shouldPause is false it also merges editor
     * history across the refresh.
     */
    open fun finishEditing(shouldPause: Boolean) {
        if (shouldPauseOnExit()) {
            playerComponent?.apply {
                val videoPlayer = player
                videoPlayer.reset()
                videoPlayer.pause(false)

                // Captures the branch uuid before the refresh, or an empty string when any link in
                // the chain is null; the merge below pairs it with the LIZ() uuid read after the
                // refresh.
                val latestBid = session.editor.currentBranch()?.LIZIZ()?.uuid.orEmpty()

                NleEditorFixer.refresh(session.editor, true, sourceId, true, true)

                // Example: with isDirectMode false, the play event passes true and skips the
                // merge, while a dialog dismiss passes false and merges.
                if (!shouldPause) {
                    session.editor.mergeHistory(
                        latestBid,
                        session.editor.currentBranch()?.LIZ()?.uuid.orEmpty()
                    )
                }
            }
        } else {
            stopPlayback()
        }
        dialog?.close()
    }

    open fun observePanel() {
        panelViewModel?.apply {
            // Both handlers are bound to this presenter with Lifecycle.State.RESUMED.
            playEvent.LJII(this@EditPresenter, Lifecycle.State.RESUMED) {
                finishEditing(!isDirectMode)
            }
            cancelEvent.LJII(this@EditPresenter, Lifecycle.State.RESUMED) {
                dismiss()
            }
        }
    }

    open fun resetPanel() {
        panelViewModel?.looping = true
    }

    open fun observeEvents() {
        observePanel()
        // A close event cancels, while a dialog dismiss confirms with a history merge when
        // pause-on-exit is on.
        eventSource?.closeEvent?.LIZ(this) { dismiss() }
        dialog?.dismissEvent?.LIZ(this) { finishEditing(false) }
    }

    override fun onCreate() {
        super.onCreate()
        // Without autoStart, no events are observed unless observeEvents() is called elsewhere.
        if (autoStart) {
            observeEvents()
        }
    }
}
