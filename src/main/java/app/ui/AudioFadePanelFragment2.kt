/*
 * Builds and drives the fade-in and fade-out sliders of the audio fade panel. onCreateView_2
 * inflates one of two layouts and binds the views into the nullable fields. onViewCreated then
 * calls refreshFadeState once per fade type. That call reads the current fade time from the editor
 * context, sets the slider range, progress and value text, and attaches a FadeSliderListener that
 * forwards slider moves to the actions. Later fade-out duration changes in state re-run
 * updateFadeValue, which only repositions the slider and its text.
 */
package app.ui

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R
import java.util.Locale
import unnamed.CurveFeatureFlags

class AudioFadePanelFragment2 : BaseFragment2<AudioFadePanelContentStates, AudioFadePanelActions>() {

    /**
     * Resolved on first use by casting the parent scene, so a parent that is not an
     * AudioFadePanelPresenter throws ClassCastException at that point. Every fade lookup reads its
     * editor context through this value.
     */
    private val viewModel by lazy { parentScene as AudioFadePanelPresenter }

    private val styleEnabled by lazy { true }

    var fadeInHint: View? = null
    var fadeOutHint: View? = null
    var fadeInSlider: NegativeProgressSeekBar? = null
    var fadeOutSlider: NegativeProgressSeekBar? = null
    var fadeInLabel: TuxTextView? = null
    var fadeOutLabel: TuxTextView? = null
    var fadeInValue: TuxTextView? = null
    var fadeOutValue: TuxTextView? = null

    /**
     * Reads the current node's fade range from the audio operator: fade-in is the pair's first
     * value and fade-out its second. Returns 0 when there is no editor context or current node.
     * Both types also get 0 when the operator or its range is null.
     */
    fun fadeTime(type: FadeType2): Long {
        val context = viewModel.editorContext ?: return 0L
        val model = context.currentNode() ?: return 0L
        val range = context.audioOperator?.getRange(model) ?: (0L to 0L)
        return if (type == FadeType2.FADE_IN) range.first else range.second
    }

    /**
     * The lower bound is always 0, and the upper bound is half the current node's duration,
     * capped. For example, a duration of 30000000 halves to 15000000 and is capped to (0,
     * 10000000), a duration of 4000000 gives (0, 2000000), and no node gives (0, 0).
     */
    fun getSliderRange(): Pair<Int, Int> {
        val model = viewModel.editorContext?.currentNode()
        val p1 = model?.let { it.duration / 2 } ?: 0L
        val max = kotlin.math.min(p1, 10000000L)
        return 0 to max.toInt()
    }

    /**
     * Prepares one fade slider completely: each view and callback is picked by type first, so both
     * types then run the same steps.
     */
    fun refreshFadeState(type: FadeType2) {
        val slider = when (type) {
            FadeType2.FADE_IN -> fadeInSlider
            FadeType2.FADE_OUT -> fadeOutSlider
        }
        val hint = when (type) {
            FadeType2.FADE_IN -> fadeInHint
            FadeType2.FADE_OUT -> fadeOutHint
        }
        val valueView = when (type) {
            FadeType2.FADE_IN -> fadeInValue
            FadeType2.FADE_OUT -> fadeOutValue
        }
        val labelView = when (type) {
            FadeType2.FADE_IN -> fadeInLabel
            FadeType2.FADE_OUT -> fadeOutLabel
        }
        // start receives in-progress slider values and end the final value; both are handed to the
        // FadeSliderListener attached below.
        val start: (Int) -> Unit = when (type) {
            FadeType2.FADE_IN -> { progress -> actions.onFadeInSliderChanging(progress) }
            FadeType2.FADE_OUT -> { progress -> actions.onFadeOutSliderChanging(progress) }
        }
        val end: (Int) -> Unit = when (type) {
            FadeType2.FADE_IN -> { progress -> actions.onFadeInSliderChanged(progress) }
            FadeType2.FADE_OUT -> { progress -> actions.onFadeOutSliderChanged(progress) }
        }

        val range = getSliderRange()
        val time = fadeTime(type)

        when (type) {
            FadeType2.FADE_IN -> getState().contextData.copy(fadeInDuration = (time / 1000).toInt())
            FadeType2.FADE_OUT -> getState().contextData.copy(fadeOutDuration = (time / 1000).toInt())
        }

        // The hint is made visible and then faded to full opacity over 200 ms.
        if (hint != null) {
            ViewUtils5.setVisibility(0, hint)
            hint.animate()
                ?.alpha(1.0f)
                ?.setInterpolator(InterpolatorFactory3.getFadeInterpolator())
                ?.setDuration(200)
                ?.start()
        }

        // The range is applied before the progress. Vibration is switched off while the thumb is
        // moved from code and turned back on afterwards. Because the range always starts at 0, the
        // progress equals the fade time truncated to Int.
        if (slider != null) {
            slider.setActualRange(range.first, range.second)
            slider.setVibrate(false)
            slider.setProgress(time.toInt() - range.first)
            // The previous visibility is captured before the slider is shown, so
            // AttachInfoRecomputeHelper gets both the old and the new value.
            val old = slider.getVisibility()
            slider.setVisibility(0)
            AttachInfoRecomputeHelper.animate(old, 0, slider)
            slider.setVibrate(true)
            slider.invalidate()
            // The value is formatted with one decimal in Locale.ENGLISH, so the separator is
            // always a dot; for example, 1.24 seconds becomes "1.2". The text is skipped when the
            // value view is null, which is always the case when the curve flag is off.
            val value = ViewUtils5.format(Locale.ENGLISH, "%.1f", TimeUtils2.toSeconds(time))
            valueView?.setText(mView.context.getString(R.string.im2, value))

            // The listener is attached last, after the progress has been set from code, and
            // receives the chosen label, value view, start and end callbacks.
            ViewUtils5.setSeekListener(slider, FadeSliderListener(labelView, this, valueView, start, end))
        }
    }

    /**
     * A lighter form of refreshFadeState for state changes. It re-reads the fade time and
     * repositions the slider and its value text, but leaves range, visibility, hint and listener
     * alone. It therefore relies on refreshFadeState having set the range first.
     */
    fun updateFadeValue(type: FadeType2) {
        val slider = when (type) {
            FadeType2.FADE_IN -> fadeInSlider
            FadeType2.FADE_OUT -> fadeOutSlider
        }
        val range = getSliderRange()
        val time = fadeTime(type)
        val valueView: TextView? = when (type) {
            FadeType2.FADE_IN -> fadeInValue
            FadeType2.FADE_OUT -> fadeOutValue
        }

        when (type) {
            FadeType2.FADE_IN -> getState().contextData.copy(fadeInDuration = (time / 1000).toInt())
            FadeType2.FADE_OUT -> getState().contextData.copy(fadeOutDuration = (time / 1000).toInt())
        }

        if (slider != null) {
            slider.setVibrate(false)
            slider.setProgress(time.toInt() - range.first)
            slider.setVibrate(true)
            val value = ViewUtils5.format(Locale.ENGLISH, "%.1f", TimeUtils2.toSeconds(time))
            valueView?.setText(mView.context.getString(R.string.im2, value))
            slider.invalidate()
        }
    }

    override fun onCreateView_2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        setTheme(R.style.x2)
        // The curve feature flag chooses between two layouts. The same flag below decides whether
        // the value views are bound, so with it off both value fields stay null.
        val root = if (CurveFeatureFlags.isEnabled()) {
            ViewUtils5.inflate(inflater, R.layout.c3z, container, false) as ViewGroup
        } else {
            ViewUtils5.inflate(inflater, R.layout.c3y, container, false) as ViewGroup
        }
        fadeInHint = root.findViewById(R.id.h4u)
        fadeOutHint = root.findViewById(R.id.h4y)
        fadeInSlider = root.findViewById(R.id.v43)
        fadeOutSlider = root.findViewById(R.id.v44)
        // Fall back to the host panel's labels when the layout has none
        val inLabel = root.findViewById<TuxTextView>(R.id.h4v)
        // If the layout lacks a label, the host's label is used. The cast assumes the parent scene
        // is also a BaseAudioEditPanel; otherwise it throws ClassCastException.
        fadeInLabel = inLabel ?: (viewModel as BaseAudioEditPanel).fadeInTextView
        val outLabel = root.findViewById<TuxTextView>(R.id.h4z)
        fadeOutLabel = outLabel ?: (viewModel as BaseAudioEditPanel).fadeOutTextView
        if (CurveFeatureFlags.isEnabled()) {
            fadeInValue = root.findViewById(R.id.h4t)
            fadeOutValue = root.findViewById(R.id.h4x)
        }
        if (styleEnabled) {
            // Both labels get the same rounded background. Its color attribute is resolved against
            // this themed wrapper rather than the fragment's own context.
            val wrapper = ContextThemeWrapper(requireSceneContext(), R.style.x4)
            val inLabelView: View? = fadeInLabel
            if (inLabelView != null) {
                val builder = DrawableBuilder()
                builder.colorAttr = R.attr.a0n
                builder.cornerRadius = DimenUtils.dp2px(200)
                inLabelView.setBackground(builder.build(wrapper))
            }
            val outLabelView: View? = fadeOutLabel
            if (outLabelView != null) {
                val builder = DrawableBuilder()
                builder.colorAttr = R.attr.a0n
                builder.cornerRadius = DimenUtils.dp2px(200)
                outLabelView.setBackground(builder.build(wrapper))
            }
        }
        // Vibration starts enabled on both sliders; refreshFadeState and updateFadeValue turn it
        // off only around their own setProgress calls.
        val setupSlider = { slider: NegativeProgressSeekBar? -> slider?.setVibrate(true) }
        setupSlider(fadeInSlider)
        setupSlider(fadeOutSlider)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireViewById is used for both titles, so these views must exist in whichever layout
        // was inflated.
        requireViewById<TextView>(R.id.h4w).setText(view.context.getString(R.string.im0))
        requireViewById<TextView>(R.id.h50).setText(view.context.getString(R.string.im1))
        // Both sliders are initialised from the editor's current fade values before any state
        // subscription is made.
        refreshFadeState(FadeType2.FADE_IN)
        refreshFadeState(FadeType2.FADE_OUT)
        subscribe(getState(), AudioFadePanelContentStates::fadeInDuration) { }
        // A change in fade-out duration re-syncs the fade-out slider and its text through
        // updateFadeValue.
        subscribe(getState(), AudioFadePanelContentStates::fadeOutDuration) { updateFadeValue(FadeType2.FADE_OUT) }
    }
}
