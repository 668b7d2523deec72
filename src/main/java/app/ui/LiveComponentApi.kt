/*
 * A fragment draws the text-input panel from TextInputProStates and reports keyboard changes back
 * through its KeyboardCallbackHolder. onCreateView chooses one of two layouts by
 * CurveFeatureFlags. onActivityCreated binds state fields to the R.id.gdk edit view, styles
 * backgrounds and, when FeatureGate is on, resizes and pads the bar. onKeyboardVisibilityChanged
 * switches the cursor and icons and sends a KeyboardState, which the owning component copies into
 * keyboardState. The state holder must already hold a state by onActivityCreated, onPause and
 * keyboard callbacks, since state!! is read there.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R
import unnamed.CurveFeatureFlags
import unnamed.FeatureGate

class LiveComponentApi : BaseFragment2<TextInputProStates, KeyboardCallbackHolder>(),
    KeyboardHeightObserver {

    /**
     * Created with this fragment as the observer it reports keyboard height and visibility to.
     */
    val keyboardListener = KeyboardHeightListener(this)
    /**
     * Mirrors whether showState is SHOW.
     */
    var isKeyboardShown = false
    /**
     * Set on openKeyboard; cleared on closeKeyboard and by every keyboard visibility report.
     */
    var isInputLocked = false

    var hintText: String = ""

    /**
     * Set by the owner's setTextChangeListener and cleared by its dismiss.
     */
    var textChangeListener: FourArgCallback<in CharSequence, in Int, in Int, in Int, Boolean>? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Updates only while the lifecycle is at least STARTED.
        observeState(stateHolder(), TextInputProStates::showState, Lifecycle.State.STARTED) { visibility ->
            isKeyboardShown = visibility == VisibilityMode.SHOW
        }
        bindState(stateHolder(), TextInputProStates::openKeyboard) {
            // Opening the keyboard here is done by giving the edit view focus.
            view?.findViewById<View?>(R.id.gdk)?.requestFocus()
            isInputLocked = true
        }
        bindState(stateHolder(), TextInputProStates::closeKeyboard) {
            isInputLocked = false
            view?.findViewById<View?>(R.id.gdk)?.clearFocus()
        }
        bindState(stateHolder(), TextInputProStates::startKeyBoardStateMonitoring) {
        }
        bindState(stateHolder(), TextInputProStates::stopKeyBoardStateMonitoring) {
        }
        observeState(stateHolder(), TextInputProStates::text, Lifecycle.State.STARTED) { text ->
            view?.findViewById<StickerEditText?>(R.id.gdk)?.setText(text)
        }
        observeState(stateHolder(), TextInputProStates::textHint, Lifecycle.State.STARTED) { hint ->
            view?.findViewById<TextView?>(R.id.gdk)?.hint = hint
        }

        val editText = view?.findViewById<StickerEditText>(R.id.gdk)
        // The watcher gets both this fragment and the edit view, which may be null if the layout
        // lacks it.
        val textWatcher = MentionAwareTextWatcher(this, editText)
        editText?.addTextChangedListener(textWatcher)

        view?.findViewById<TuxIconView>(R.id.ge5)?.let { iconView ->
            iconView.setOnClickListener {
            }
        }

        view?.findViewById<TuxIconView>(R.id.gbn)?.let { iconView ->
            iconView.setOnClickListener {
            }
        }

        view?.findViewById<FrameLayout>(R.id.wzd)?.let { frameLayout ->
            frameLayout.setOnClickListener({
                // consume click events
            })
        }

        // All styling below is skipped when there is no scene context.
        sceneContext?.let { ctx ->
            view?.findViewById<View?>(R.id.wzd)?.let { container ->
                val drawable = GradientDrawableBuilder().apply {
                    colorAttr = R.attr.a0l
                    // Only the top corners are rounded, so the panel's bottom edge stays square.
                    topLeftRadius = (10).toDp()
                    topRightRadius = (10).toDp()
                }.build(ctx)
                container.setBackground(drawable)
            }

            view?.findViewById<TextView?>(R.id.gdk)?.let { editText ->
                val drawable = GradientDrawableBuilder().apply {
                    strokeWidth = (8).toDp()
                    colorAttr = R.attr.zc
                }.build(ctx)
                editText.setBackground(drawable)

                // The default hint is set only when uiConfig.showHint is true; a textHint state
                // value can still replace it through the observer above.
                if (stateHolder().state!!.uiConfig.showHint) {
                    editText.setHint(ctx.getString(R.string.a1h))
                }
            }

            // Every size in this block goes through toDp().toPx() before it is assigned, e.g. the
            // bar height starts from 40.
            if (FeatureGate.isEnabled()) {
                val root = view?.findViewById<View?>(R.id.kck)
                val etWrap = view?.findViewById<View?>(R.id.gdk)
                val ivgBtn = view?.findViewById<View?>(R.id.wz6)
                val emojiBtn = view?.findViewById<View?>(R.id.gbn)
                val mentionBtn = view?.findViewById<View?>(R.id.ge5)

                root?.apply {
                    updateLayoutParams {
                        height = (40).toDp().toPx()
                    }
                    setPaddingFlags(end = (10).toDp().toPx(), bottom = (12).toDp().toPx())
                }

                etWrap?.setPaddingFlags(end = 6.toDp().toPx())
                etWrap?.applyPadding(
                    top = (10).toDp().toPx(),
                    bottom = (10).toDp().toPx()
                )

                ivgBtn?.apply {
                    updateLayoutParams {
                        // Width 44 with full parent height.
                        width = 44.toDp().toPx()
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }

                // The mention and emoji buttons get the same padding: 10 at start and end, 8 at
                // top and bottom.
                mentionBtn?.let { button ->
                    button.applyPadding(
                        start = (10).toDp().toPx(),
                        top = (8).toDp().toPx(),
                        end = (10).toDp().toPx(),
                        bottom = (8).toDp().toPx()
                    )
                }
                emojiBtn?.let { button ->
                    button.applyPadding(
                        start = (10).toDp().toPx(),
                        top = (8).toDp().toPx(),
                        end = (10).toDp().toPx(),
                        bottom = (8).toDp().toPx()
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // The theme is set before inflating so the inflated views use it; the cast throws if the
        // layout's root is not a ViewGroup.
        setTheme(R.style.x2)
        return inflater.inflate(
            if (CurveFeatureFlags.isEnabled())
                R.layout.ffo else R.layout.ffn,
            container, false
        ) as ViewGroup
    }

    override fun onPause() {
        super.onPause()
        val state = stateHolder().state!!.keyboardState
        // Focus is kept only when the last keyboard report is SHOW; a null keyboardState also
        // clears it.
        if (state?.showState != VisibilityMode.SHOW) {
            view?.findViewById<View?>(R.id.gdk)?.clearFocus()
        }
    }

    override fun onKeyboardVisibilityChanged(keyBoardHeight: Int, isShown: Boolean) {
        // Any keyboard report ends the lock taken by openKeyboard.
        isInputLocked = false

        view?.findViewById<StickerEditText?>(R.id.gdk)?.setCursorVisible(isShown)

        // With showIcons on, a shown keyboard makes gbn visible and hides ge5, and a hidden one
        // does the reverse; otherwise ge5 is always visible and gbn gone.
        if (stateHolder().state!!.uiConfig.showIcons) {
            view?.findViewById<TuxIconView?>(R.id.gbn)?.setVisibility(if (isShown) View.VISIBLE else View.GONE)
            view?.findViewById<TuxIconView?>(R.id.ge5)?.setVisibility(if (isShown) View.GONE else View.VISIBLE)
        } else {
            view?.findViewById<TuxIconView?>(R.id.gbn)?.setVisibility(View.GONE)
            view?.findViewById<TuxIconView?>(R.id.ge5)?.setVisibility(View.VISIBLE)
        }
        // A report of shown with height 800 sends KeyboardState(SHOW, 800), which the owner stores
        // as keyboardState.
        callbackHolder.onKeyboardState(
            KeyboardState(
                showState = if (isShown)
                    VisibilityMode.SHOW else VisibilityMode.HIDE,
                keyBoardHeight = keyBoardHeight
            )
        )
    }
}
