/*
 * Builds an opacity panel with a title, cancel and confirm text views and a slider. It picks one
 * of two layouts from a feature gate that is read once and cached. onViewCreated finds and styles
 * the views and forwards slider changes as ChangeOpacity events. Three state observers set the
 * title, the key-frame info and the slider's enabled flag. The title bar's enabled event sends
 * Confirm. The view fields stay null until onViewCreated runs.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import unnamed.FeatureGate

class MaskTextPanelFragment(
    override val diContainer: DiContainer
): BaseEditorFragment<FrameTransformHelper, AdjustOpacityActions>(diContainer), DiContainerOwner {
    private val titleBarApi by DiProviders.provide(diContainer, TemplateSelectionContract::class.java, null)
    private val keyFrameApi by DiProviders.provide(diContainer, KeyFrameApi::class.java, null)
    private val isNewStyle by LazyFactory2.createLazy {
        FeatureGate.isEnabled()
    }
    private var thumbSlider: NegativeProgressSeekBar? = null
    private var confirmTextView: TuxTextView? = null
    private var titleTextView: TuxTextView? = null
    private var cancelTextView: TuxTextView? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        return inflater.inflateLayout(if (isNewStyle) R.layout.c0l else R.layout.c0j, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        titleTextView = view.findViewById(R.id.rii)
        cancelTextView = view.findViewById(R.id.gvv)
        confirmTextView = view.findViewById(R.id.oes)
        cancelTextView?.background = GradientDrawableBuilder().apply {
            defaultColorAttr = R.attr.a0n
            cornerRadius = 200.dp
        }.build(view.context)
        thumbSlider = view.findViewById(R.id.gvw)
        thumbSlider?.normalThumbSize = 20.dp
        thumbSlider?.pressedThumbSize = 24.dp
        thumbSlider?.updateRelativePadding(top = 0, bottom = 0)
        thumbSlider?.enableThumbAlign = true
        // Only the older layout with the gate enabled gets the 44dp-tall slider, the tightened
        // margins and the 3dp vertical shift of the title and confirm text.
        if (FeatureGate.isEnabled() && !isNewStyle) {
            thumbSlider?.updateLayoutParams<ViewGroup.LayoutParams> {
                height = 44.dp.toIntPx()
            }
            thumbSlider?.updateRelativeMargin(bottom = 7.dp.toIntPx())
            titleTextView?.setVerticalOffset(3.dp)
            titleTextView?.updateRelativeMargin(bottom = 0.dp.toIntPx())
            confirmTextView?.setVerticalOffset(3.dp)
            confirmTextView?.updateRelativeMargin(bottom = 0.dp.toIntPx())
        }
        // Progress maps to opacity as (progress - 1) / 99, so 1 gives 0, 100 gives 1 and 50 gives
        // about 0.495. Every change is marked as a position change.
        thumbSlider?.setOnProgressChanged { progress, fromUser ->
            sendEvent(
                AdjustOpacityActions.ChangeOpacity(
                    (progress.toFloat() - 1f) / 99f,
                    fromUser = fromUser,
                    positionChanged = true
                )
            )
        }

        stateHolder().observeState(MaskTextTitleObserver, Lifecycle.State.STARTED) { title ->
            titleTextView?.text = title
        }
        stateHolder().observeState(MaskTextKeyFrameObserver, Lifecycle.State.STARTED, ::doOnKeyFrameInfo)
        stateHolder().observeState(PanelEnableAccessor, Lifecycle.State.STARTED) { enabled ->
            thumbSlider?.isEnabled = enabled
        }
        // Confirm is sent each time the event fires while this fragment is at least resumed, and
        // the event's value is ignored.
        titleBarApi.enabledEvent.observe(this@MaskTextPanelFragment, Lifecycle.State.RESUMED) { _ ->
            sendEvent(AdjustOpacityActions.Confirm)
        }
    }
}
