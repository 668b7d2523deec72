/*
 * Shows a sticker preview either as a static image in imageView or as an animator that
 * actions.createAnimator builds inside container, and swaps between them when the load inputs in
 * stateHolder change. bindImageState packs the trim range, image path and realtime flag into a
 * PreviewLoadConfig and returns if nothing changed. Otherwise it moves currentDisplay into
 * previousDisplay, stopping whatever was there, so at most two displays are held. onViewCreated
 * binds once and then observes state selectors, and onDestroyView stops both displays and clears
 * the cached config.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS393S0200000_34
import kotlin.jvm.internal.AwS561S0100000_34
import kotlin.jvm.internal.AwS596S0100000_34

class HeaderImageFragment : BaseFragment2<StickerPreviewState, StickerPreviewActions>() {

    /**
     * The display shown now; when it is null, getActiveView falls back to imageView.
     */
    var currentDisplay: PreviewAnimator? = null

    /**
     * The replaced display is kept alive under the new one until the trailing load lambda or the
     * native fallback stops and clears it.
     */
    var previousDisplay: PreviewAnimator? = null

    /**
     * Inputs of the last load; null means the next bindImageState always reloads.
     */
    var lastLoadParams: PreviewLoadConfig? = null

    val imageViewLazy = LazyFactory2.create(LazyMode.NONE, AwS561S0100000_34(this, 1096))
    val containerLazy = LazyFactory2.create(LazyMode.NONE, AwS561S0100000_34(this, 1093))
    val displayLazy = LazyFactory2.create(LazyMode.NONE, AwS561S0100000_34(this, 1095))
    val viewModelLazy = LazyFactory2.create(LazyMode.NONE, AwS561S0100000_34(this, 1094))

    val rotationGuideView: RotationGuideView
        get() = viewModelLazy.getValue() as RotationGuideView

    val imageView: SmartImageView
        get() = imageViewLazy.getValue() as SmartImageView

    fun getActiveView(): View {
        return currentDisplay?.view ?: imageView
    }

    val container: ViewGroup
        get() = containerLazy.getValue() as ViewGroup

    val display: Any?
        get() = displayLazy.getValue()

    fun bindImageState() {
        val currentParams = PreviewLoadConfig(
            stateHolder.state.trimStartMs,
            stateHolder.state.trimEndMs,
            stateHolder.state.imagePath,
            stateHolder.state.useRealtimeVideoPreview
        )
        // A config that compares equal to the last one means path, trim range and realtime flag
        // are unchanged, so the running load is left alone.
        if (currentParams == lastLoadParams) return
        lastLoadParams = currentParams
        // The display from two binds ago is stopped here before its reference is overwritten.
        previousDisplay?.stop()
        previousDisplay = currentDisplay
        val trimEnd = stateHolder.state.useRealtimeVideoPreview
        val hasPrevious = previousDisplay != null
        var newDisplay: PreviewAnimator
        if (trimEnd) {
            if (hasPrevious) {
                // The container is raised above the old display while the new animator loads; the
                // elevation goes back to 0 in the trailing lambda or in the fallback.
                ViewUtils5.setElevation(container, 100000f)
            }
            ViewUtils5.setVisibility(View.VISIBLE, container)
            try {
                // createAnimator is cast to a two-argument function and called with display and
                // container; its result must be a PreviewAnimator.
                val create = actions.createAnimator as (Any?, Any?) -> Any?
                newDisplay = create.invoke(display, container) as PreviewAnimator
            } catch (e: UnsatisfiedLinkError) {
                // The native preview could not be loaded, so the static image is shown instead.
                previousDisplay?.stop()
                previousDisplay = null
                // The elevation is reset only when it was raised above.
                if (hasPrevious) {
                    ViewUtils5.setElevation(container, 0f)
                }
                ViewUtils5.setVisibility(View.GONE, container)
                ViewUtils5.setVisibility(View.VISIBLE, imageView)
                newDisplay = ImageLoaderView(imageView)
            }
        } else {
            newDisplay = ImageLoaderView(imageView)
        }
        currentDisplay = newDisplay
        // Scale, translation and rotation are copied from state only when an animator replaces an
        // earlier display.
        if (trimEnd && hasPrevious) {
            val cs = stateHolder.state
            newDisplay.setBounds(cs.scale, cs.translateX, cs.translateY, cs.rotationDegree)
        }
        // Listeners get the new display's view before loading starts.
        actions.onAnimatorReady.invoke(newDisplay.view)
        val isUserEditing = stateHolder.state.isUserEditing
        // Playback delay and editing flag are set before load, so the load starts with them.
        newDisplay.setPlaybackState(stateHolder.state.resumePlayDelayMs, isUserEditing)
        newDisplay.load(stateHolder.state.imagePath, stateHolder.state.trimStartMs, stateHolder.state.trimEndMs,
            AnimationEndCallback3(this, newDisplay, trimEnd, hasPrevious),
            {
                // The trailing lambda stops and drops the old display and restores the elevation.
                previousDisplay?.stop()
                previousDisplay = null
                if (trimEnd && hasPrevious) {
                    ViewUtils5.setElevation(container, 0f)
                }
                actions.onAnimationEnd.invoke()
                // If the realtime flag is still set when the lambda runs, the animator is replaced
                // by a static ImageLoaderView on imageView, the container is hidden, and the same
                // path and trim range are loaded again.
                if (stateHolder.state.useRealtimeVideoPreview) {
                    currentDisplay?.stop()
                    val view = imageView
                    val imageViewLoader = ImageLoaderView(view)
                    currentDisplay = imageViewLoader
                    ViewUtils5.setVisibility(View.VISIBLE, imageView)
                    ViewUtils5.setVisibility(View.GONE, container)
                    actions.onAnimatorReady.invoke(view)
                    imageViewLoader.load(stateHolder.state.imagePath, stateHolder.state.trimStartMs,
                        stateHolder.state.trimEndMs, AnimationStartCallback2(this), AwS561S0100000_34(this, 1097))
                }
            }
        )
    }

    override fun onDestroyView() {
        // Cleared so that a recreated view reloads even when the state has not changed.
        lastLoadParams = null
        previousDisplay?.stop()
        previousDisplay = null
        currentDisplay?.stop()
        currentDisplay = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding before the observers are registered makes the first frame use the current state.
        bindImageState()
        // Each observer runs only while the view lifecycle is at least STARTED.
        observeState(stateHolder, ImagePathSelector.INSTANCE, Lifecycle.State.STARTED, AwS596S0100000_34(this, 151))
        observeState(stateHolder, ScaleSelector.INSTANCE, Lifecycle.State.STARTED, AwS393S0200000_34(this, view, 43))
        observeState(stateHolder, TranslateXSelector.INSTANCE, Lifecycle.State.STARTED, AwS393S0200000_34(this, view, 44))
        observeState(stateHolder, TranslateYSelector.INSTANCE, Lifecycle.State.STARTED, AwS393S0200000_34(this, view, 45))
        observeState(stateHolder, RotationSelector.INSTANCE, Lifecycle.State.STARTED, AwS596S0100000_34(this, 143))
        observeState(stateHolder, VisibilitySelector.INSTANCE, Lifecycle.State.STARTED, AwS596S0100000_34(this, 144))
        observeState(stateHolder, EditingSelector.INSTANCE, Lifecycle.State.STARTED, AwS596S0100000_34(this, 145))
        observeState(stateHolder, PlaybackDelaySelector.INSTANCE, Lifecycle.State.STARTED, AwS596S0100000_34(this, 146))
        observeState(stateHolder, RealtimeSelector.INSTANCE, Lifecycle.State.STARTED, AwS596S0100000_34(this, 147))
        observeState(stateHolder, TrimStartSelector.INSTANCE, Lifecycle.State.STARTED, AwS596S0100000_34(this, 148))
        observeState(stateHolder, TrimEndSelector.INSTANCE, Lifecycle.State.STARTED, AwS596S0100000_34(this, 149))
        observeState(stateHolder, ContentSizeSelector.INSTANCE, Lifecycle.State.STARTED, AwS596S0100000_34(this, 150))
    }

    override fun onCreateContentView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): ViewGroup {
        return ViewUtils5.inflate(inflater, R.layout.qb, parent, false) as ViewGroup
    }
}
