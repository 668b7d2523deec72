/*
 * Hosts the comment sticker's text-editing layer. onCreateView builds a hidden, full-size
 * StickerContext and keeps it in stickerCtrl. onActivityCreated runs afterwards and ties that
 * context to the panel state, saving or cancelling the text edit as the state changes and
 * forwarding its visibility changes to visibilityChange.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R

class CommentStickerFragment(
    val fullContainerLayout: FrameLayout?,
    val textEditViewWrapperPanel: FrameLayout,
    val listenerBinder: TextEditViewWrapperManager
) :
    BaseFragment2<TextEditPanelStatesOld, CommentStickerListeners>() {

    /**
     * Null until onCreateView runs; until then the safe calls skip their work.
     */
    var stickerCtrl: StickerContext? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        stickerCtrl?.setStickerEditListener(object : StickerEditCallback {})
        // The first matching branch wins, so a full-screen state cancels the edit even when a top
        // comment exists.
        bindState(stateHolder, EditPanelUiStateOfDH, Lifecycle.State.STARTED) {
            when {
                it.isFullScreen -> {
                    listenerBinder.invoke().cancelTextEditOld()
                }
                it.topComment != null -> {
                    listenerBinder.invoke().cancelTextEditOld()
                }
                // When there is no top comment and the transform color is this one, the edit is
                // left alone.
                it.topComment == null && it.transformColor == R.color.bb6 -> {
                }
                else -> {
                    listenerBinder.invoke().saveTextEditOld()
                    stickerCtrl?.restoreEditTextOld()
                }
            }
        }
        stickerCtrl?.setVisibilityChangeListener {
            listeners.currentState().run {
                visibilityChange.invoke(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {

        val rootView = fullContainerLayout ?: textEditViewWrapperPanel
        val textPanelStates = stateHolder.currentState()
        val stickerContext = StickerContext(
            requireSceneContext(),
            textPanelStates.textPanelConfig,
            textEditViewWrapperPanel,
            rootView
        )
        // -1 is MATCH_PARENT in both directions.
        val layoutParam = FrameLayout.LayoutParams(-1, -1)
        stickerContext.trackAttach()
        stickerContext.layoutParams = layoutParam
        stickerContext.visibility = View.GONE
        stickerContext.setTextStickerAndLifecycle(
            textPanelStates.textStickerModel, listenerBinder, this
        )
        // The right padding is how far the wrapper extends past the root on the right; for
        // example, a wrapper right of 1080 and a root right of 1000 give 80.
        stickerContext.setTextStickerPadding(
            rootView.left,
            textEditViewWrapperPanel.right - rootView.right
        )
        stickerCtrl = stickerContext
        return stickerContext
    }

}
