/*
 * Hosts a text input that supports mentions. It reads mention spans out of the main input's text,
 * merges them with the mentions already held in state, and reports text, mention lists and search
 * requests through callbacks. Views are resolved lazily and may be null. onViewCreated styles the
 * views, caps the input length, wires the text, selection and click listeners, and binds state
 * properties that are observed from STARTED. Showing the keyboard targets the main input when it
 * is visible and the secondary input otherwise.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.Lifecycle

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.creative.model.common.MentionDataItem
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS541S0100000_14
import kotlin.jvm.internal.AwS576S0100000_14

import lambdas.EditableSpanComparator
import lambdas.SceneClickListener
import lambdas.ViewSceneRunnable

class MentionInputScene : BaseFragment2<InputBoxStates, InputBoxActions>() {
    var pendingSubmit = false
    /**
     * Removed from the state's existing mentions when getMentionDataItems builds its result.
     */
    var excludedMention: MentionDataItem? = null

    /**
     * Each lazy resolves its view once, on first access, through the shared provider with its own
     * id; the casts that read them allow null.
     */
    val inputViewLazy = lazy(AwS541S0100000_14(this, 2204))
    val secondaryInputLazy = lazy(AwS541S0100000_14(this, 2202))
    val placeholderViewLazy = lazy(AwS541S0100000_14(this, 2201))
    val backgroundViewLazy = lazy(AwS541S0100000_14(this, 2200))
    val frameViewLazy = lazy(AwS541S0100000_14(this, 2203))

    val secondaryInput: MentionItemView?
        get() = secondaryInputLazy.value as MentionItemView?

    val inputView: MentionItemView?
        get() = inputViewLazy.value as MentionItemView?

    fun getMentionDataItems(): Set<MentionDataItem> {
        // A LinkedHashSet keeps span order first and drops duplicates, so an item that is both
        // spanned in the text and present in state appears once, at its span position.
        val result = LinkedHashSet<MentionDataItem>()
        for (span in getMentionSpans()) {
            val item = span.mentionDataItem
            if (item != null) {
                result.add(item)
            }
        }
        // The copy lets excludedMention be removed without touching the state's own list.
        val existing = ArrayList<MentionDataItem>(stateHolder.state.followPathExistingMention)
        (existing as MutableCollection<MentionDataItem?>).remove(excludedMention)
        // Example: spans A and B, state [B, C] with C excluded gives [A, B].
        result.addAll(existing)
        return result
    }

    fun getMentionSpans(): List<MentionSpan> {
        val view = inputView
        if (view != null) {
            val editable = EditTextHook.getText(
                view,
                PrivacyCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOuhdpbF1SbwsUxMXXUeowuwWHRLEUQJ7nth+wOGTW3757vAAtVTxsme0w==", null)
            )
            if (editable != null) {
                val spans = editable.getSpans(0, editable.length, MentionSpan::class.java)
                if (spans != null) {
                    // Spans ordered by their position in the text
                    return spans.sortedWith(EditableSpanComparator(editable, 4))
                }
            }
        }
        // Empty when the input view or its text is missing.
        return emptyList()
    }

    fun sendCurrentText() {
        // When the limit is reached, tryAddMention has already notified the panel, so nothing more
        // is sent here.
        if (tryAddMention("")) return
        callbacks.notifyChanged(true, null)
        callbacks.searchMentionUser(MentionSearchEvent("", true))
    }

    override fun onResume() {
        super.onResume()
        // Passing false defers the keyboard request by 300 ms instead of focusing immediately.
        showKeyboard(false)
    }

    fun notifyText(focus: Boolean) {
        val spansToNotify = getMentionSpans()
        val view = inputView
        callbacks.updateText(
            SpannableString(
                if (view != null) EditTextHook.getText(
                    view,
                    PrivacyCert("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOuhdpbF1SbwsUxMXXUeowuwWHRLEUQJ7nth+wOGTW3757vAAtVTxsme0w==", null)
                ) else null
            ),
            spansToNotify,
            focus
        )
    }

    fun notifyMentionsChanged(focus: Boolean) {
        // The mention list is sent only with focus; otherwise null is passed.
        if (focus) {
            val mentions = getMentionDataItems()
            callbacks.notifyChanged(focus, mentions.toList())
        } else {
            callbacks.notifyChanged(false, null)
        }
    }

    fun showKeyboard(focus: Boolean) {
        val visibleInput: View? = inputView
        // Falls back to secondaryInput when the main input is missing or not VISIBLE, whether GONE
        // or INVISIBLE.
        val view = if (visibleInput != null && visibleInput.visibility == View.VISIBLE) inputView else secondaryInput
        if (focus) {
            view.focusAndShowKeyboard()
            return
        }
        if (view != null) {
            // Without focus, a runnable is posted on the chosen view after 300 ms; nothing happens
            // when both inputs are null.
            HandlerHook.viewPostDelay(view, ViewSceneRunnable(view, this, 21), 300L)
        }
    }

    // Returns true when the mention limit is reached; the panel is then told so instead of searching.
    fun tryAddMention(query: String): Boolean {
        val mentions = getMentionDataItems()
        // The limit from state is read as a Number and truncated to Int; with a limit of 3, a
        // third collected mention already trips the check.
        val limit = (stateHolder.selectLive(InputMentionLimitAltProperty).get() as Number).toInt()
        if (mentions.size >= limit) {
            notifyMentionsChanged(true)
            callbacks.searchMentionUser(MentionSearchEvent(query, false))
            return true
        }
        return false
    }

    /**
     * Does nothing when the view is null, there is no activity, or no InputMethodManager is
     * available; focus is requested before showSoftInput so the chosen view is the focused one.
     */
    fun MentionItemView?.focusAndShowKeyboard() {
        if (this == null) return
        val context: Context? = mActivity
        if (context != null) {
            val imm = context.getSystemService(InputMethodManager::class.java)
            if (imm != null) {
                requestFocus()
                isFocusableInTouchMode = true
                imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val frameView = frameViewLazy.value as View?
        if (frameView != null) {
            frameView.foreground = callbacks.createCommonDrawableBG()
        }
        run {
            val frame = frameViewLazy.value as View?
            if (frame != null) {
                // Without a scene context the rest of this block, including the background view's
                // styling, is skipped.
                val context = sceneContext ?: return@run
                frame.background = DrawableUtils.getDrawable(context, R.drawable.cg5)
            }
            val backgroundView = backgroundViewLazy.value as View?
            if (backgroundView != null) {
                val builder = GradientDrawableBuilder()
                builder.cornerRadius = DpUtils.dp(26)
                // ARGB white with alpha 0x21, about 13% opacity.
                builder.defaultColor = 0x21FFFFFF
                val context = sceneContext
                if (context != null) {
                    backgroundView.background = builder.build(context)
                }
            }
        }
        // The maximum character count from state becomes the input's length cap.
        val maxLimit = (stateHolder.selectLive(MaxInputCharCountProperty).get() as Number).toInt()
        val input = inputView
        // All wiring in this block, including the secondary input's selection callback and the
        // background click listener, is skipped when the main input is absent.
        if (input != null) {
            input.setMaxLength(maxLimit)
            (input.textChangeCallbacks as ArrayList<Any?>).add(AwS576S0100000_14(this, 367))
            input.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            TextViewUtils.setAutoSize(input, NumberUtils.round(DpUtils.dp(22)))
            // The hint is followHint when state already holds existing mentions; otherwise it is a
            // random entry of inputBoxHintTexts, or empty when that list is null or empty.
            val placeHolder = stateHolder.state.run {
                if (followPathExistingMention.isNotEmpty()) {
                    followHint
                } else {
                    inputBoxHintTexts?.randomOrNull() ?: ""
                }
            }
            input.hint = placeHolder
            input.addTextChangedListener(SceneTextWatcher(this, 11))
            input.setEnableWholeSpanDeletion(true)
            val selectCallback = SelectCallback(4, AwS576S0100000_14(this, 368), AwS576S0100000_14(this, 369))
            (input.selectionCallbacks as ArrayList<Any?>).add(selectCallback)
            val secondary: MentionEditText? = secondaryInput
            if (secondary != null) {
                val secondaryCallback = SelectCallback(4, AwS576S0100000_14(this, 370), AwS576S0100000_14(this, 371))
                (secondary.selectionCallbacks as ArrayList<Any?>).add(secondaryCallback)
            }
            val backgroundView = backgroundViewLazy.value as View?
            if (backgroundView != null) {
                ViewUtils.bindClickListener(SceneClickListener(this, 107), backgroundView)
            }
        }
        KeyboardAdjustHelper.attach(this)
        val activity = mActivity
        if (activity != null) {
            // Keyboard listening is attached only when an activity is present.
            SoftKeyBoardListener(activity, null, null, this).setListener(KeyboardStateListener(this))
        }

        // These observers run only while the lifecycle is at least STARTED.
        bindState(stateHolder, FollowPathExistingMentionProperty, Lifecycle.State.STARTED, AwS576S0100000_14(this, 374))
        bindState(stateHolder, MentionEventProperty, Lifecycle.State.STARTED, AwS576S0100000_14(this, 375))
        bindState(stateHolder, ChangeUserProperty, Lifecycle.State.STARTED, AwS576S0100000_14(this, 376))
        bindState(stateHolder, ClickAtEventProperty, Lifecycle.State.STARTED, AwS576S0100000_14(this, 377))
        bindState(stateHolder, RestoreBlockDataProperty, Lifecycle.State.STARTED, AwS576S0100000_14(this, 372))
        bindState(stateHolder, UpdateUserMentionSpanProperty, Lifecycle.State.STARTED, AwS576S0100000_14(this, 373))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        // Inflated without attaching to the container.
        return ViewUtils.inflate(inflater, R.layout.l2, container, false) as ViewGroup
    }
}
