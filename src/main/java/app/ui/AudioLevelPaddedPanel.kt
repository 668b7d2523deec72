/*
 * Builds a bottom panel of three volume sliders (original sound, music, recording) that mirror
 * values from the fragment's state holder and report slider moves through SeekBarListener4.
 * onViewCreated must run first: it binds the lateinit views, registers listeners and observers,
 * and wires the reset and close buttons to the callbacks. Each onShow copies the current progress
 * into the sliders and labels and records a first-seen value per track, which onHide clears back
 * to -1. The music label goes through formatPercent, so its text keeps a fixed width, while the
 * other two labels show the bare number.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

/**
 * Panel with volume sliders for the original sound, the music and the recording;
 * the music percentage is padded to a fixed width.
 */
class AudioLevelPaddedPanel : BaseFragment2<MusicViewStateA, SliderCallbacks>() {

    companion object {
        /**
         * Format percentage value for display.
         */
        @JvmStatic
        fun formatPercent(percent: Int): String {
            // The checks run in order, so the first match wins: 5 gives "    5%" (four spaces), 42
            // gives "  42%" (two spaces), and 100 or more gets no padding. A negative value also
            // passes the first check, so -3 becomes "    -3%".
            return when {
                percent < 10 -> "    ${percent}%"
                percent < 100 -> "  ${percent}%"
                else -> "${percent}%"
            }
        }
    }

    /**
     * Assigned in onViewCreated; reading any of these lateinit views before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var voiceSlider: SeekBarView
    lateinit var recordingSlider: SeekBarView
    lateinit var musicSlider: SeekBarView

    lateinit var voiceValueText: TuxTextView
    lateinit var recordingValueText: TuxTextView
    lateinit var musicValueText: TuxTextView

    lateinit var voiceTitleText: TuxTextView
    lateinit var recordingTitleText: TuxTextView
    lateinit var musicTitleText: TuxTextView

    /**
     * Stays null unless set from outside; onShow reads it through a safe call, so null skips the
     * battleStarted call.
     */
    var coinTaskDialog: CoinTaskDialog? = null

    // Progress values seen when the panel was shown; -1 while hidden.
    var voiceInitialProgress = -1
    var musicInitialProgress = -1
    var recordingInitialProgress = -1

    /**
     * Attaches the keyframe touch listener to the slider of the given track when keyframes are enabled.
     */
    

fun bindTrackTouch(track: TrackType3) {
        // The when is used as a value, so it must cover every TrackType3 entry; adding an entry
        // without a branch here will not compile.
        val seekBar = when (track) {
            TrackType3.VIDEO_VOICE -> voiceSlider
            TrackType3.MUSIC -> musicSlider
            TrackType3.RECORDING -> recordingSlider
        }
        // The listener is attached only while the ENABLE_KEYFRAME setting is on. onShow calls this
        // for each track every time the panel is shown.
        if (callbacks().battleSetting(InvokeType.ENABLE_KEYFRAME)) {
            seekBar.setOnInterTouchListener(TrackTouchListenerPadded(this, track, seekBar))
        }
    }

    

/**
 * The inflated root is cast to ViewGroup, so the root of R.layout.eso must be a ViewGroup or this
 * throws ClassCastException.
 */
override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup = ViewUtils5.inflate(inflater, R.layout.eso, container, false) as ViewGroup

    

override fun onHide() {
        // Going back to -1 lets the next onShow take fresh initial values instead of keeping those
        // from an earlier showing.
        voiceInitialProgress = -1
        musicInitialProgress = -1
        recordingInitialProgress = -1
    }

    

override fun onShow() {
        val voiceProgress = stateHolder().state.voiceProgress
        // The value is captured only on the first onShow after a hide. For example, showing at 40,
        // then showing again at 70 without a hide in between, keeps 40.
        if (voiceInitialProgress == -1) {
            voiceInitialProgress = voiceProgress
        }
        voiceSlider.progress = voiceProgress
        voiceValueText.text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(voiceProgress).append('%'))

        val musicProgress = stateHolder().state.musicProgress
        if (musicInitialProgress == -1) {
            musicInitialProgress = musicProgress
        }
        musicSlider.progress = musicProgress
        // Only the music label is padded here; the voice and recording labels in this method and
        // in the observers use the unpadded form.
        musicValueText.text = formatPercent(musicProgress)

        val recordingProgress = stateHolder().state.recordingProgress
        if (recordingInitialProgress == -1) {
            recordingInitialProgress = recordingProgress
        }
        recordingSlider.progress = recordingProgress
        recordingValueText.text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(recordingProgress).append('%'))

        // Runs after the slider fields are updated, so the touch listeners wrap the same
        // SeekBarView instances that show the current progress.
        bindTrackTouch(TrackType3.VIDEO_VOICE)
        bindTrackTouch(TrackType3.MUSIC)
        bindTrackTouch(TrackType3.RECORDING)

        // Calls battleStarted(false) only when a dialog exists and isDialogShowing() returns true;
        // both null and false skip the call.
        if (coinTaskDialog?.isDialogShowing() == true) {
            callbacks().battleStarted(false)
        }
    }

    

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives the panel a background in the R.attr.bm color, with only the top two corners
        // rounded by 12dp converted to pixels.
        val backgroundBuilder = GradientDrawableBuilder()
        backgroundBuilder.colorAttr = R.attr.bm
        backgroundBuilder.topLeftRadius = DimenUtils3.toFloat(DpConverter.dpToPx(12)).toFloat()
        backgroundBuilder.topRightRadius = DimenUtils3.toFloat(DpConverter.dpToPx(12)).toFloat()
        view.background = backgroundBuilder.build(requireSceneContext())

        val close: View = requireViewById(R.id.d04)
        val reset: View = requireViewById(R.id.fq0)

        var slidersEnabled = true
        // The reset button only notifies callbacks(); the sliders change only if the state holder
        // later emits new values to the observers below.
        ViewUtils5.setClickListener({
            callbacks().battleEnabledUpdated()
        }, reset)
        voiceSlider = requireViewById(R.id.p8j) as SeekBarView
        recordingSlider = requireViewById(R.id.sa4) as SeekBarView
        musicSlider = requireViewById(R.id.obx) as SeekBarView
        voiceValueText = requireViewById(R.id.p8k) as TuxTextView
        voiceTitleText = requireViewById(R.id.p8i) as TuxTextView
        recordingValueText = requireViewById(R.id.sa5) as TuxTextView
        recordingTitleText = requireViewById(R.id.sa3) as TuxTextView
        musicValueText = requireViewById(R.id.oby) as TuxTextView
        musicTitleText = requireViewById(R.id.o9y) as TuxTextView
        val musicLayout = requireViewById(R.id.ob1) as RelativeLayout
        // GONE hides the whole music row and frees its space in the layout, so the panel shrinks
        // when music is off.
        bindState(
            stateHolder(),
            MusicToggleAccessorA
        ) { musicEnabled: Boolean ->
            musicLayout.visibility = if (musicEnabled) View.VISIBLE else View.GONE
        }
        // Each slider gets its own SeekBarListener4 with a distinct number: 2 for voice, 0 for
        // music and 1 for recording.
        ViewUtils5.setSeekBarListener(voiceSlider, SeekBarListener4(this, 2))
        observe(
            stateHolder(),
            OriginalVolumeAccessorA,
            Lifecycle.State.STARTED,
        ) { progress ->
            voiceSlider.progress = progress
            voiceValueText.text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(progress).append('%'))
        }
        // Both toggle bindings forward each state value as an intent to store(), keeping the store
        // in step with the toggle accessors.
        bindState(
            stateHolder(),
            OriginalToggleAccessorA
        ) { voiceToggle ->
            store().intent(SliderIntentCUpdateOriginalVolumeToggle(voiceToggle))
        }
        bindState(
            stateHolder(),
            RecordToggleAccessorA
        ) { buttonChecked ->
            store().intent(SliderIntentEUpdateRecordToggle(buttonChecked))
        }
        // Set slider states
        voiceSlider.isEnabled = true
        recordingSlider.isEnabled = true
        // Created but never used.
        val enabledProvider = { slidersEnabled }

        // Listen to slider interactions
        ViewUtils5.setSeekBarListener(musicSlider, SeekBarListener4(this, 0))
        // Observe volume slider state
        observe(
            stateHolder(),
            MusicVolumeAccessorA,
            Lifecycle.State.STARTED,
        ) { progress ->
            musicSlider.progress = progress
            // The observer uses the same padded format as onShow, so the label width does not
            // change when the value arrives from state.
            musicValueText.text = formatPercent(progress)
        }
        // Listen to slider interactions
        ViewUtils5.setSeekBarListener(recordingSlider, SeekBarListener4(this, 1))
        // Observe recording volume slider state
        observe(
            stateHolder(),
            RecordVolumeAccessorA,
            Lifecycle.State.STARTED,
        ) { progress ->
            recordingSlider.progress = progress
            recordingValueText.text = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append(progress).append('%'))
        }
        // The close button calls battleWaiting() on the callbacks and does nothing else here.
        ViewUtils5.setClickListener({
            callbacks().battleWaiting()
        }, close)
        // Only the music title follows state; the voice and recording title views are bound but
        // never set in this method.
        observe(
            stateHolder(),
            MusicDetailAccessorA,
            Lifecycle.State.STARTED,
        ) { musicTitle: String ->
            musicTitleText.text = musicTitle
        }
    }
}
