/*
 * Inflates frag_b and shows one of two containers. When Feature.isEnabled() is true it shows the
 * expanded container with its hint text; otherwise it shows the normal container. root and title
 * point into the chosen container, and state observers then drive root: it is visible only while
 * the generation type is NONE, and it is enabled according to enableState. The views are looked up
 * in onActivityCreated, so root and title are null until then.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.creative.model.editorpro.aigc.AIGenerationType
import com.ss.android.ugc.tiktok.lite.R

class AIPlaygroundGenerateFragment : BaseFragment<AIPlaygroundHeaderStates, AIToolActionHandlers>() {

    var root: View? = null
    var title: TuxTextView? = null
    var buttonAnimator: ButtonAnimator? = null
    /**
     * Lazy, so the lookup runs on first access, which must come after onCreateView has inflated
     * the layout.
     */
    val mediaTypeHint: TuxTextView by lazy {
        requireViewById<TuxTextView>(R.id.image_to_video_normal_state_media_type_hint)
    }
    val hint: TuxTextView by lazy {
        requireViewById<TuxTextView>(R.id.image_to_video_expanded_state_generate_hint)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each branch hides the other container, so only one generate button container is visible
        // at a time.
        if (Feature.isEnabled()) {
            requireViewById<View>(R.id.normal_state_container).visibility = View.GONE
            val expandedRoot = requireViewById<View>(R.id.image_to_video_expanded_state_container)
            expandedRoot.visibility = View.VISIBLE
            root = expandedRoot.findViewById(R.id.image_to_video_expanded_state_generate_button_container)
            title = expandedRoot.findViewById(R.id.image_to_video_expanded_state_generate_title)
            hint.visibility = View.VISIBLE
            hint.text = GenerateHintTexts.expandedHint.value
        } else {
            requireViewById<View>(R.id.image_to_video_expanded_state_container).visibility = View.GONE
            root = requireViewById<View>(R.id.normal_state_container)
            title = root?.findViewById(R.id.image_to_video_expanded_state_generate_title)
        }

        root?.setOnClickListener { }

        // Runs from STARTED onward. For example, IMAGE_TO_VIDEO hides root and NONE shows it
        // again.
        observeState(stateFlow, AIPlaygroundHeaderStates::selectedGenerationType, Lifecycle.State.STARTED) { type ->
            root?.visibility = if (type == AIGenerationType.NONE) View.VISIBLE else View.GONE
        }
        observeState(stateFlow, AIPlaygroundHeaderStates::shrinkGenerateButtonInImageState) { }
        // enableState comes from the component's setEnableState and toggles whether root is
        // enabled.
        observeState(stateFlow, AIPlaygroundHeaderStates::enableState, Lifecycle.State.STARTED) { enabled ->
            root?.isEnabled = enabled
        }
    }

    /**
     * The inflated layout's root must be a ViewGroup, or the cast throws ClassCastException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return inflater.inflate(R.layout.frag_b, container, false) as ViewGroup
    }
}
