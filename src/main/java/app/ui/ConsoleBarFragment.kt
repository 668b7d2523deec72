/*
 * Builds and wires the editor's playback console bar: play/pause, current and total time, undo,
 * redo, key-frame and full-screen controls. onCreateView_2 inflates the layout, stores each
 * control in a field, adjusts sizes according to feature flags and attaches accessibility
 * descriptions. onViewCreated then subscribes to ConsoleBarStates and sets click handlers, but
 * only when canvas style is enabled. onStart hides the full-screen button when the editor reports
 * it as disabled or unavailable, and viewForButton lets callers look up a control by
 * ConsoleBarButton.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.drawable.TuxIconDrawable
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.gamora.editorpro.EditorProNleSync
import com.ss.android.ugc.tiktok.lite.R
import app.ui.AccessibleActionDelegate
import unnamed.FeatureGate

class ConsoleBarFragment : BaseFragment<ConsoleBarStates, ConsoleBarCallbacks>() {

    init {
        // Scene restore is turned off at construction, before any lifecycle callback runs.
        disableSceneRestore()
    }

    var startTimeMillis: Long? = null

    var endTimeMillis: Long? = null

    var timeProgressView: View? = null

    var currentTimeView: TuxTextView? = null

    var totalTimeView: TuxTextView? = null

    var separatorView: TuxTextView? = null

    var playPauseView: TuxIconView? = null

    var keyFrameView: TuxIconView? = null

    var fullScreenView: TuxIconView? = null

    var pendingIconRes: Int? = null

    var redoView: TuxIconView? = null

    var undoView: TuxIconView? = null

    /**
     * Read once per fragment instance; falls back to Long.MAX_VALUE when the setting has no value.
     */
    val maxEditVideoLimitMillis: Long =
        EditorSettings.get(SettingKey.MAX_EDIT_VIDEO_LIMIT_TIME_MILLIS, Long.MAX_VALUE)

    val iconDrawableCache = mutableMapOf<Int, TuxIconDrawable>()

    val iconResourceCache = mutableMapOf<Int, Int>()

    /**
     * Shared by the undo, redo, full-screen and key-frame buttons: it gives them the button role
     * with no fixed description.
     */
    val buttonStyle = AccessibilityConfigBuilder().apply {
        role = AccessibilityRole.BUTTON
        contentDescription = null
    }.build()

    /**
     * Null-safe, so findViewById results can be passed in directly.
     */
    fun applyButtonStyle(view: TuxIconView?) {
        if (view == null) {
            return
        }
        view.setScaleTouchLight()
        AccessibleActionDelegate.bind(view, buttonStyle)
    }

    override fun onStart() {
        super.onStart()
        // Either flag hides the full-screen button; the early return just skips the second check.
        if (EditorProNleSync.isFullScreenDisabled) {
            fullScreenView?.gone()
            return
        }
        if (EditorProNleSync.isFullScreenUnavailable) {
            fullScreenView?.gone()
        }
    }

    override fun onCreateView_2(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): ViewGroup {
        setTheme(0)
        val themedContext = this.requireSceneContext()

        // Inflated with the scene context without attaching; the root is returned from this
        // method.
        val rootView = themedContext.inflate(R.layout.d8d, viewGroup, false) as ViewGroup
        rootView.findViewById<FixSizeLayout>(R.id.zmx)?.apply { setHasFixSize(true) }
        separatorView = rootView.findViewById<TuxTextView>(R.id.zn9)?.apply {
            text = "/"
        }
        playPauseView = rootView.findViewById(R.id.l01)
        currentTimeView = rootView.findViewById(R.id.yp8)
        totalTimeView = rootView.findViewById(R.id.zos)
        timeProgressView = rootView.findViewById(R.id.mz7)
        redoView = rootView.findViewById(R.id.l02)
        undoView = rootView.findViewById(R.id.l03)
        fullScreenView = rootView.findViewById(R.id.kzz)
        keyFrameView = rootView.findViewById(R.id.l00)

        // Gated layout: the play/pause target is widened to 80dp with 30dp side padding and 12dp
        // vertical padding. The full-screen button becomes 42dp wide with no right margin and 16dp
        // of right padding.
        if (FeatureGate.isEnabled()) {
            playPauseView?.updateLayoutParams {
                width = 80.scaledDp().toPx()
            }
            playPauseView?.updatePadding(
                left = 30.scaledDp().toPx(),
                top = 12.scaledDp().toPx(),
                right = 30.scaledDp().toPx(),
                bottom = 12.scaledDp().toPx()
            )
            fullScreenView?.updateLayoutParams {
                width = 42.scaledDp().toPx()
            }
            fullScreenView?.updateMargins(
                right = 0.scaledDp().toPx()
            )
            fullScreenView?.updatePadding(right = 16.scaledDp().toPx())
        }

        // When the spacing setting is off, undo, redo and key frame get 8dp of padding on both
        // sides, and full screen gets 8dp on the left.
        if (!ConsoleBarSpacingSetting.isEnabled()) {

            fullScreenView?.updatePadding(left = 8.dpToPxInt())

            undoView?.updatePadding(left = 8.dpToPxInt(), right = 8.dpToPxInt())
            redoView?.updatePadding(left = 8.dpToPxInt(), right = 8.dpToPxInt())
            keyFrameView?.updatePadding(left = 8.dpToPxInt(), right = 8.dpToPxInt())
        }

        applyButtonStyle(undoView)
        applyButtonStyle(redoView)
        applyButtonStyle(fullScreenView)
        applyButtonStyle(keyFrameView)
        // Both strings are loaded once here and captured by the description provider below.
        val playText = getString(R.string.b00)
        val pauseText = getString(R.string.b02)

        playPauseView?.let {
            val builder = AccessibilityConfigBuilder()
            builder.role = AccessibilityRole.BUTTON
            builder.contentDescription = null
            // Describes the action a tap would take: pauseText while playing, playText otherwise.
            builder.descriptionProvider = { r ->
                if (r.currentPlaying) pauseText else playText
            }
            AccessibleActionDelegate.bind(it, builder.build())
        }

        currentTimeView?.let {
            val builder = AccessibilityConfigBuilder()
            // Describes the current position from the state's currentPlayTime, formatted by
            // TimeMillis.toTimeString.
            builder.descriptionProvider = { r ->
                TimeMillis.toTimeString(r.currentPlayTime, false)
            }
            TextAccessibility.apply(it, builder.build())
        }

        totalTimeView?.let {
            val builder = AccessibilityConfigBuilder()
            // Same pattern for the total duration, built from totalPlayTime.
            builder.descriptionProvider = { r ->
                TimeMillis.toTimeString(r.totalPlayTime, false)
            }
            TextAccessibility.apply(it, builder.build())
        }

        return rootView
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Without canvas style, none of the subscriptions or click handlers below are set up.
        if (!isCanvasStyleEnabled()) {
            return
        }

        // Each subscription passes STARTED as the lifecycle state to observe at.
        observe(stateHolder(), ConsoleBarStates::currentPlayTime, Lifecycle.State.STARTED) { playTime ->
        }
        val context = contextOf(this)
        var keyFrameColor: Int? = null
        var backgroundColor: Int? = null
        // Theme colors resolve only when a context is available; otherwise both stay null.
        if (null != context) {
            backgroundColor = ThemeAttrResolver.resolve(R.attr.z2, context)
            keyFrameColor = ThemeAttrResolver.resolve(R.attr.e9, context)
        }
        observe(stateHolder(), ConsoleBarStates::totalPlayTime, Lifecycle.State.STARTED) { totalTime ->
        }

        observe(stateHolder(), ConsoleBarStates::viewStates, Lifecycle.State.STARTED) { viewStates ->
        }

        fullScreenView?.setOnClickListener {
        }
        playPauseView?.setOnClickListener {
        }

        undoView?.setOnClickListener {
        }
        redoView?.setOnClickListener {
        }
        keyFrameView?.bindDubClick { _ ->
        }
    }

    /**
     * Exhaustive over ConsoleBarButton. It returns null before onCreateView_2 has run or when the
     * layout lacks that id.
     */
    fun viewForButton(buttonType: ConsoleBarButton): View? {
        return when (buttonType) {
            ConsoleBarButton.UNDO -> undoView
            ConsoleBarButton.REDO -> redoView
            ConsoleBarButton.PLAY_PAUSE -> playPauseView
            ConsoleBarButton.FULL_SCREEN -> fullScreenView
            ConsoleBarButton.KEY_FRAME -> keyFrameView
            ConsoleBarButton.TIME_PROGRESS -> timeProgressView
        }
    }

}
