/*
 * Builds and binds the keyframe panel view. onCreateView inflates the layout, makes its height
 * wrap content when FeatureGate is on, and gives the keyframe button a themed background with a 99
 * dp corner radius. onViewCreated wires the checkbox click to refresh the editor and, under the
 * same gate, changes the button's height, padding and long-click handling. It then observes three
 * state properties while the lifecycle is at least STARTED: the title text, the button's selected
 * look and the checkbox visibility.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.ss.android.ugc.tiktok.lite.R
import unnamed.FeatureGate

class KeyFrameFragment : BaseFragment2<TextTitleBarStates, KeyFrameCallback>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        val inflated = ViewUtils5.inflate(inflater, R.layout.ffp, container, false) as ViewGroup
        // Sets the root height to -2, which is ViewGroup.LayoutParams.WRAP_CONTENT.
        if (FeatureGate.isEnabled()) {
            (inflated.layoutParams as ViewGroup.MarginLayoutParams).height = -2
        }
        // Initial unselected background; the ApplyToAllProperty observer rebuilds it on every
        // selection change.
        inflated.findViewById<View>(R.id.mr1).let { el ->
            el.background = GradientDrawableBuilder().apply {
                radius = DimensionUtils2.dp(99).toFloat()
                colorAttr = R.attr.za
            }.build(ThemedContext(requireSceneContext(), R.style.wo))
        }
        return inflated
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A click only refreshes the editor, and does nothing when no editor is available.
        view.findViewById<TuxCheckBox>(R.id.de4)?.also {
            ViewUtils5.bindClick(it) { _, _ ->
                getEditor()?.let { ctx ->
                    EditorUtils.updateEditor(ctx, false)
                }
            }
        }
        val keyframeBtn = view.findViewById<LinearLayout>(R.id.mr1)
        if (FeatureGate.isEnabled()) {
            // The listener returns false, so the long press is reported as not consumed.
            keyframeBtn?.let { ViewUtils5.setOnLongClickListener(it) { false } }
            keyframeBtn?.let {
                val lp = it.layoutParams
                lp.height = DimensionUtils2.dp(44)
                ViewUtils5.setLayoutParams(it, lp)
            }
            keyframeBtn?.let {
                RtlUtils4.setPadding(it, null, DimensionUtils2.dp(9), null, DimensionUtils2.dp(9), 21)
            }
        }
        // Observers run only while the lifecycle is at least STARTED, and each one looks its view
        // up again, skipping it when it is absent.
        observeState(stateHolder(), UiStateProperty, Lifecycle.State.STARTED) { state ->
            view.findViewById<TextView>(R.id.dte)?.text =
                state.asString(view.context)
        }
        observeState(stateHolder(), ApplyToAllProperty, Lifecycle.State.STARTED) { state ->
            view.findViewById<LinearLayout>(R.id.mr1)?.let { el ->
                el.background = GradientDrawableBuilder().apply {
                    radius = DimensionUtils2.dp(99).toFloat()
                    // Selected gets fill attr zh plus a hn stroke; unselected returns to the za
                    // fill used at inflate time, with no stroke.
                    colorAttr = if (state.isSelected) R.attr.zh else R.attr.za
                    if (state.isSelected) strokeAttr = R.attr.hn
                }.build(ThemedContext(view.context, R.style.wo))
            }
        }
        // The checkbox is removed from layout (GONE), not just hidden, when the property is false.
        observeState(stateHolder(), UseOldStyleProperty, Lifecycle.State.STARTED) { visible ->
            view.findViewById<TuxCheckBox>(R.id.de4)?.visibility =
                if (visible) View.VISIBLE else View.GONE
        }
    }
}
