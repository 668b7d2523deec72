/*
 * Connects the caption editor to the mention panel. The constructor gets the bottom-panel view
 * model from the scene and finds container views in the root view. attachListeners then adds a
 * mention listener and a text watcher to the editor's text field. setMentionPanelVisible shows or
 * hides the hint container and posts a mention-user hashtag event to the view model. The panel is
 * attached in attachListeners when the spinner experiment is off, and otherwise on the first
 * visible call.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.PublishBottomPanelViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS409S0200000_15
import kotlin.jvm.internal.AwS577S0100000_15

class MentionInputPresenter(
    fragment: Fragment,
    editor: ChallengeSetter?,
    rootView: View,
    scene: Scene
) {
    val scene: Scene
    val fragment: Fragment
    val editor: ChallengeSetter?

    val viewModel: PublishBottomPanelViewModel
    val editorPanelContainer: ViewGroup?
    val inputHintContainer: ViewGroup?
    val mentionPanel: MentionPanelHost
    val inputContainer: ViewGroup?
    val toolbarHost: ViewGroup?

    var mentionQuery: String = ""
    var mentionPanelLoaded: Boolean = false

    val mentionTrackers: ArrayList<Char> = ListUtils16.toArrayList(arrayOf('\n', ' '))

    init {
        this.fragment = fragment
        this.scene = scene

        this.viewModel = ViewModelProvider(scene).get(
            PublishBottomPanelViewModel::class.java
        )
        this.editor = editor
        this.inputContainer = rootView.findViewById<ViewGroup>(R.id.a6h)
        this.editorPanelContainer = rootView.findViewById<ViewGroup>(R.id.j26)
        this.toolbarHost = rootView.findViewById<ViewGroup>(R.id.c1y)
        this.inputHintContainer = rootView.findViewById<ViewGroup>(R.id.nmk)
        this.mentionPanel = this.viewModel.panelHost
    }

    fun attachListeners() {
        if (!SpinnerExperiment.isEnabled()) {
            mentionPanel.attachTo(
                HandlerUtils.forScene(scene),
                AwS577S0100000_15(this, 239)
            )
        }

        // attachListeners throws if no editor was given, but only after the panel may already have
        // been attached.
        val editor = requireNotNull(editor)

        val wwp = editor.editText
        wwp.setOnMentionInputListener(MentionInputListener(this))
        wwp.addTextChangedListener(SwitchingTextWatcher(this, 1))
    }

    fun setMentionPanelVisible(visible: Boolean) {
        // With the experiment on, the panel is attached lazily on first show
        if (SpinnerExperiment.isEnabled() && visible && !mentionPanelLoaded) {
            mentionPanel.attachTo(
                HandlerUtils.forScene(scene),
                AwS577S0100000_15(this, 239)
            )
            // The flag is set after attaching so that later shows skip the attach; nothing here
            // resets it.
            mentionPanelLoaded = true
        }

        val inputHintView = inputHintContainer
        if (inputHintView != null) {
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden hint container takes no layout
            // space.
            ViewUtils5.setVisibility(if (visible) 0 else 8, inputHintView)
        }

        val model = viewModel
        // The event is posted to the main handler instead of being delivered inline.
        MainHandlerUtils.postToMain(
            AwS409S0200000_15(
                model,
                HashtagEvent(ChallengeType.MENTION_USER, visible),
                54
            )
        )
    }
}
