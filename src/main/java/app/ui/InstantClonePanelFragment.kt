/*
 * Hosts the instant voice clone panel and its settings popup inside a root view that starts
 * hidden. onCreateView_2 inflates and keeps the root, then onActivityCreated binds the child
 * views, installs the ability bridge, wires click and touch handlers and subscribes to state
 * fields. Changes to enterFrom and showSettingPopMenu drive setPanelVisible and
 * setSettingsVisible. These reveal the root and slide each view in or out by its own height.
 * Changes to panel mode and audition mode reset the play icon. When output is present, slideIn and
 * slideOut also send a panel bounce event through it.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import app.ui.click.EditorClickHandler
import app.ui.listener.AnimatorEndListener
import app.ui.listener.TouchListener
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

class InstantClonePanelFragment(val output: EditorContext?) :
    BaseFragment<VoiceClonePanelState, VoiceClonePanelActions>() {
    companion object {
        /**
         * Used as a visibility value, this equals View.VISIBLE, which Android defines as 0, and
         * every visibility check below relies on that.
         */
        const val ZERO = 0
    }

    /**
     * Null until onActivityCreated binds it; both the ability bridge and the show path reach the
     * panel through this field.
     */
    var instantClonePanel: PanelFragmentContainer? = null
    var settingsContainer: View? = null
    var settingsButton: View? = null
    var settingsCloseIcon: View? = null
    var settingsPlayLayout: View? = null
    var playIconView: TuxIconView? = null
    var playText: TextView? = null
    var enterTextButton: View? = null
    var settingsManageContainer: ViewGroup? = null
    var settingsView: View? = null
    var rootView: ViewGroup? = null
    var playingAnimation: LottieView? = null
    var progressAnimator: ObjectAnimator? = null

    val stateLazy: LazyValue = Lazies.create { stateHolder().state }
    val callbacksLazy: LazyValue = Lazies.create { callbacks() }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        instantClonePanel = requireViewById(R.id.gfl) as PanelFragmentContainer
        settingsContainer = requireViewById(R.id.vop_setting_container)
        settingsCloseIcon = requireViewById(R.id.vop_setting_close_icon)
        settingsButton = requireViewById(R.id.vop_setting_button)
        settingsPlayLayout = requireViewById(R.id.vop_setting_play_layout)
        playIconView = requireViewById(R.id.vop_setting_play_icon_view) as TuxIconView
        playText = requireViewById(R.id.vop_setting_play_text) as TextView
        enterTextButton = requireViewById(R.id.vop_enter_text_button)
        settingsManageContainer = requireViewById(R.id.vop_settings_manage_container) as ViewGroup
        // Inflates the settings menu directly into the manage container (attach true), sets its
        // title, hides the first row and first split line, and makes the second split line
        // visible.
        settingsView = ViewUtils.inflate(
            ViewUtils.layoutInflaterOf(mActivity),
            R.layout.ets,
            settingsManageContainer,
            true
        )?.also {
            it.findViewById<TextView>(R.id.vbw)?.text = getText(R.string.hl)
            it.findViewById<View>(R.id.u7v)?.let { view -> ViewUtils.setVisibility(View.GONE, view) }
            it.findViewById<View>(R.id.vop_bubble_split_line_1)?.let { view -> ViewUtils.setVisibility(View.GONE, view) }
            it.findViewById<View>(R.id.vop_bubble_split_line_2)?.let { view -> ViewUtils.setVisibility(ZERO, view) }
        }
        // Set to loop without end once played; nothing in this class starts it.
        playingAnimation = (requireViewById(R.id.n7z) as LottieView).apply {
            setAnimation("creation_instantclone_playing_tux_lottie.json")
            setRepeatCount(ValueAnimator.INFINITE)
        }

        // Gives the panel a bridge back to this fragment so its save, delete, use and close events
        // reach the callbacks.
        instantClonePanel?.setInstantClonePanelAbility(InstantClonePanelAbilityImpl(this))

        // State changes are only delivered while the fragment is at least started
        observe(stateHolder(), VoiceClonePanelState::panelMode, Lifecycle.State.STARTED) {
            // Any panel mode change returns the play button to its idle state, cancelling a
            // running progress animation.
            resetPlayIcon()
        }
        // The settings popup follows this flag in both directions, with no follow-up action.
        observe(stateHolder(), VoiceClonePanelState::showSettingPopMenu, Lifecycle.State.STARTED) { show: Boolean ->
            setSettingsVisible(null, show)
        }
        // Each new enterFrom value opens the panel; if it is already visible, the call returns at
        // once.
        observe(stateHolder(), VoiceClonePanelState::enterFrom, Lifecycle.State.STARTED) {
            setPanelVisible(null, true)
        }
        observe(stateHolder(), VoiceClonePanelState::vopAuditionMode, Lifecycle.State.STARTED) {
            resetPlayIcon()
        }

        settingsCloseIcon?.let { ViewUtils.setClickListener(EditorClickHandler(this, 20), it) }
        settingsPlayLayout?.let { ViewUtils.setClickListener(EditorClickHandler(this, 21), it) }
        playText?.let { ViewUtils.setClickListener(EditorClickHandler(this, 22), it) }
        enterTextButton?.let { ViewUtils.setClickListener(EditorClickHandler(this, 23), it) }
        settingsButton?.let { ViewUtils.setClickListener(EditorClickHandler(this, 24), it) }
        settingsView?.findViewById<View>(R.id.vbt)?.let { ViewUtils.setClickListener(EditorClickHandler(this, 25), it) }
        settingsView?.findViewById<View>(R.id.f9b)?.let { ViewUtils.setClickListener(EditorClickHandler(this, 26), it) }
        rootView?.setOnTouchListener(TouchListener(this, 7))
        settingsContainer?.setOnTouchListener(TouchListener(this, 8))
        // Everything starts hidden; the show paths make the root group visible again before
        // sliding a view in.
        rootView?.let { ViewUtils.setGroupVisibility(View.GONE, it) }
    }

    override fun onCreateView_2(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup? {
        // Kept in rootView so onActivityCreated can attach its touch listener and hide the whole
        // group.
        return (ViewUtils.inflate(inflater, R.layout.etg, container, false) as ViewGroup?).also {
            rootView = it
        }
    }

    /**
     * actionAfterAnimation runs when the slide ends, or at once if the panel is already VISIBLE on
     * show or GONE on hide.
     */
    fun setPanelVisible(
        actionAfterAnimation: (() -> Unit)?,
        show: Boolean
    ) {
        if (show) {
            if (instantClonePanel?.visibility == ZERO) {
                actionAfterAnimation?.invoke()
                return
            }
            rootView?.let { ViewUtils.setGroupVisibility(ZERO, it) }
            instantClonePanel?.let {
                // The old value is read before the assignment so the animator gets the real
                // transition, for example GONE (8) to VISIBLE (0).
                val oldVisibility = it.visibility
                it.visibility = ZERO
                VisibilityAnimator.animateVisibility(oldVisibility, ZERO, it)
            }
            instantClonePanel?.let {
                // Only TTS_PANEL mode yields editor_pro_tts; every other mode yields
                // editor_pro_sound.
                val enterFrom =
                    if (stateHolder().state.panelMode == PanelMode.TTS_PANEL) "editor_pro_tts" else "editor_pro_sound"
                TaskRunner.post(PanelModeUpdater(it, "half_screen", enterFrom))
            }
            instantClonePanel?.setAuditionFilePath(callbacks().getVopAuditionFilePath())
            instantClonePanel?.let {
                // If the panel already has a valid layout, dismissLater is called now; otherwise a
                // layout-change listener waits for the next layout pass.
                if (it.isLaidOut && !it.isLayoutRequested) {
                    InstantClonePanel.dismissLater(it)
                } else {
                    it.addOnLayoutChangeListener(PanelLayoutListener(this, 11))
                }
            }
            // Shows take 350 ms, while hiding takes 300 ms.
            slideIn(350L, PanelShownCallback(actionAfterAnimation), instantClonePanel)
        } else {
            if (instantClonePanel?.visibility == View.GONE) {
                actionAfterAnimation?.invoke()
                return
            }
            // A panel that is INVISIBLE rather than GONE still slides out.
            slideOut(300L, PanelHiddenCallback(this, actionAfterAnimation), instantClonePanel)
        }
    }

    /**
     * Uses the same early-return rule as setPanelVisible, applied to the settings container, with
     * 300 ms in and 250 ms out.
     */
    fun setSettingsVisible(actionAfterAnimation: (() -> Unit)?, show: Boolean) {
        if (show) {
            if (settingsContainer?.visibility == ZERO) {
                actionAfterAnimation?.invoke()
                return
            }
            rootView?.let { ViewUtils.setGroupVisibility(ZERO, it) }
            settingsContainer?.let { ViewUtils.setVisibility(ZERO, it) }
            slideIn(300L, SettingsShownCallback(actionAfterAnimation), settingsContainer)
        } else {
            if (settingsContainer?.visibility == View.GONE) {
                actionAfterAnimation?.invoke()
                return
            }
            slideOut(250L, SettingsHiddenCallback(this, actionAfterAnimation), settingsContainer)
        }
    }

    /**
     * Cancels only an animator that is running, then restores full opacity and the filled play
     * icon.
     */
    fun resetPlayIcon() {
        if (progressAnimator?.isRunning == true) progressAnimator?.cancel()
        playIconView?.let { ViewUtils.setAlpha(it, 1f) }
        playIconView?.setIconRes(R.raw.icon_play_fill)
    }

    /**
     * Starts the view one full height below its resting place and animates it up with
     * deceleration; a null view does nothing and the callback never fires.
     */
    fun slideIn(duration: Long, callback: AnimationCallback, view: View?) {
        if (view != null) {
            // The height is unknown before layout, so the slide is retried from a layout listener
            // with the same duration and callback.
            if (!view.isLaidOut || view.isLayoutRequested) {
                view.addOnLayoutChangeListener(BounceLayoutListener(this, duration, callback))
                return
            }
            // Example: with height 600, translationY is set to 600 and then moved by -600, ending
            // at 0.
            val measuredHeight = view.height.toFloat()
            output?.let {
                val bounceEvent = PanelBounceEvent(measuredHeight, "voice_clone_panel", true, true)
                it.event.send(bounceEvent, "panel_bounce_event", false)
            }
            ViewUtils.setTranslationY(view, measuredHeight)
            view.animate()
                .translationYBy(-measuredHeight)
                .setDuration(duration)
                .setInterpolator(Interpolators.decelerate())
                .setListener(AnimatorEndListener(callback, 6))
        }
    }

    /**
     * Moves the view down by its height from wherever it currently sits, with acceleration, and
     * returns quietly for a null view.
     */
    fun slideOut(duration: Long, callback: AnimationCallback, view: View?) {
        if (view == null) {
            return
        }
        // Unlike slideIn, this does not wait for layout; a view that has not been laid out has
        // height 0 and does not move.
        val measuredHeight = view.height.toFloat()
        view.animate()
            .translationYBy(measuredHeight)
            .setDuration(duration)
            .setInterpolator(Interpolators.accelerate())
            .setListener(AnimatorEndListener(callback, 7))
        // This event carries false where slideIn passes true, and it is sent after the animation
        // starts rather than before.
        output?.let {
            val bounceEvent = PanelBounceEvent(measuredHeight, "voice_clone_panel", false, true)
            it.event.send(bounceEvent, "panel_bounce_event", false)
        }
    }
}
