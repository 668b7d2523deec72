/*
 * Runs a text editor for one quick reply. bind fills the nav bar with cancel and save actions,
 * loads the existing reply text, and starts a KeyboardHeightTracker on the given view. Every edit
 * goes through onTextChanged. It measures the trimmed text and switches the warning, counter,
 * divider and stroke between a normal state, a near-limit state (450 to 500 characters) and an
 * over-limit state. It also turns save on only when isChanged holds. close either asks before
 * discarding edited text or dismisses and calls onClose. onSave hands the trimmed text and the
 * original reply to onSend.
 */
package app.ui

import Y.StickerCallbackAdapter
import app.lambda.TargetRunnable

import android.text.Editable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.navigation.TuxNavBar
import com.bytedance.tux.widget.RadiusLayout
import com.ss.android.ugc.tiktok.lite.R

import kotlin.jvm.internal.AwS21S0010000_8
import kotlin.jvm.internal.AwS535S0100000_8
import kotlin.jvm.internal.AwS570S0100000_8

class QuickReplyEditView(c: HostActivity) :
    FrameLayout(c, null, 0) {

    var initialized = false
    /**
     * isChanged treats this text as unchanged, the same way it treats the original reply text.
     */
    var savedText: String? = null
    var keyboardTracker: KeyboardHeightTracker? = null
    /**
     * nearLimit is set whenever the warning is showing, in the near-limit or over-limit state. The
     * under-450 branch uses it to know there is styling to undo.
     */
    var nearLimit = false
    /**
     * Only the near-limit branch sets this flag, and showOverLimit clears it. As a result, falling
     * back from over 500 into 450 to 500 restyles the views to the near-limit look again.
     */
    var nearLimitShown = false

    /**
     * root must be declared before the view fields below, because their initializers run in order
     * and look up ids inside it.
     */
    val root: View =
        ViewUtils5.inflateInto(R.layout.quick_reply_edit, ViewUtils5.layoutInflater(c), this)
    val editText = root.findViewById<EditText>(R.id.quick_reply_edit_text)
    val bottomDivider = root.findViewById<View>(R.id.quick_reply_divider)
    val radiusLayout = root.findViewById<RadiusLayout>(R.id.quick_reply_input_container)
    val navBar = root.findViewById<TuxNavBar>(R.id.quick_reply_nav_bar)
    val counterText = root.findViewById<TuxTextView>(R.id.quick_reply_limit_hint)
    val limitBar = root.findViewById<View>(R.id.quick_reply_limit_bar)
    val limitText = root.findViewById<TuxTextView>(R.id.quick_reply_limit_count)
    val warningView = root.findViewById<View>(R.id.quick_reply_warning)
    /**
     * This placeholder config stays in use until bind replaces it. close, onSave and isChanged
     * read whichever config is current.
     */
    var quickReplyParams: IMQuickReplyAddPanelConfig = IMQuickReplyAddPanelConfig(0)

    fun bind(
        c: HostActivity,
        lifecycle: Lifecycle,
        view: View,
        q: IMQuickReplyAddPanelConfig
    ) {
        // The config is stored first because the draft loading and isChanged call later in bind
        // read it.
        quickReplyParams = q
        val bar = navBar
        val navActions = ModelBuilder()
        val cancelAction = SetActionOptions()
        cancelAction.label = getContext().getString(R.string.quick_reply_cancel)
        cancelAction.style = ButtonStyle6.SECONDARY
        cancelAction.visible = true
        cancelAction.setAction(AwS535S0100000_8(this, 969))
        navActions.headers(cancelAction)
        val navTitle = NavTitle()
        navTitle.text = getContext().getString(R.string.quick_reply_title)
        navActions.title = navTitle
        val saveAction = SetActionOptions()
        saveAction.label = getContext().getString(R.string.quick_reply_save)
        saveAction.tag = "save_nav"
        saveAction.style = ButtonStyle6.PRIMARY
        saveAction.visible = true
        saveAction.clickListener = ThrottledRefresh(this)
        navActions.footers(saveAction)
        navActions.hideBack = false
        navActions.textRes(
            ThemeAttrResolver2.resolve(R.attr.nav_bar_background_color, getContext())
                ?: 0
        )
        bar.setNavActions(navActions)

        val isMethod: Boolean = ViewUtils5.getSystemService(c, "input_method") is InputMethodManager
        // The watcher comes from a lazy value, so onTextChanged can remove and re-add this same
        // instance.
        editText.addTextChangedListener(this.textWatcher)
        val tracker = KeyboardHeightTracker(view)
        this.keyboardTracker = tracker
        tracker.keyboardListener = this.keyBoardListener

        // The layout listener is registered only when the tracker provides one. dismiss removes it
        // again through tracker.rootView.
        tracker.layoutListener?.let {
            ViewUtils5.addGlobalLayoutListener(
                view.getViewTreeObserver(),
                it
            )
        }
        editText.setCursorVisible(true)

        // With no existing reply the draft is "", and isChanged("") is false, so save starts
        // disabled.
        val draft: String = quickReplyParams.reply?.content?.text?.text ?: ""
        editText.setText(draft)
        editText.setSelection(draft.length)
        updateSaveState(isChanged(draft))

        HandlerHook.viewPost(
            this,
            TargetRunnable(this, 89)
        )

        ActivityStack2.current().top().observeLifecycle(
            lifecycle,
            StickerCallbackAdapter(this, 17)
        )
    }

    /**
     * dismiss hides the view and passes the old and new visibility to the animation helper. It
     * then unhooks keyboard tracking, clearing the listener so tracker callbacks stop reaching
     * this view.
     */
    fun dismiss() {
        val currentVisibility = visibility
        val targetVisibility = 8
        setVisibility(targetVisibility)
        AttachInfoRecomputeHelper.animateVisibility(
            currentVisibility,
            targetVisibility,
            this
        )
        keyboardTracker?.let { tracker ->
            val rootView = tracker.rootView
            if (rootView != null && tracker.layoutListener != null) {
                ViewUtils5.removeGlobalLayoutListener(
                    rootView.getViewTreeObserver(),
                    tracker.layoutListener!!
                )
            }
            tracker.keyboardListener = null
        }
        KeyboardUtils2.hideKeyboard(getContext(), editText)
    }

    /**
     * close compares the trimmed text with the original. For example, if the original is "hi" and
     * the input is "hi there", the discard dialog opens and the view stays. An empty input, or one
     * equal to "hi", dismisses at once.
     */
    fun close() {
        val text = validText
        if (text.length != 0) {
            val value: String? = quickReplyParams.reply?.content?.text?.text
            if (text != value) {
                val r = AlertDialogBuilder(getContext())
                r.setTitle2(getContext().getString(R.string.quick_reply_discard_title))
                r.setMessage(getContext().getString(R.string.quick_reply_discard_message))
                DialogHelper.setupDialog(
                    r,
                    AwS570S0100000_8(this, 758)
                )
                CoinTaskDialog(r).show()
                return
            }
        }
        dismiss()
        val onClose =
            quickReplyParams.onClose
        if (onClose != null) {
            onClose.invoke("direct_close")
            return
        }
    }

    fun onSave() {
        // Save is switched off before onSend runs, and it stays off until a later text change
        // re-evaluates isChanged.
        updateSaveState(false)
        val text = validText
        val q = quickReplyParams
        val onSend = q.onSend
        if (onSend != null) {
            onSend.invoke(text, q.reply)
        }
    }

    /**
     * The length is measured on the trimmed text. Over 500 triggers truncation and the error
     * state; under 450 clears any warning; 450 to 500 shows the running count.
     */
    fun onTextChanged(editable: Editable) {
        val text = validText
        if (text.length > 500) {
            // Cuts the input to 501 characters and shows the over-limit state.
            val sub = editable.subSequence(0, 501)
            // The watcher is detached during setText, so the replacement does not call
            // onTextChanged again.
            editText.removeTextChangedListener(this.textWatcher)
            editText.setText(sub)
            editText.addTextChangedListener(this.textWatcher)
            // This moves the cursor to the end of the cut text.
            editText.setSelection(sub.length)
            showOverLimit(true)
            updateSaveState(false)
            return
        }
        if (text.length < 450) {
            // The normal divider colour and stroke are restored only if a warning was on.
            if (nearLimit) {
                nearLimit = false
                nearLimitShown = false
                ViewUtils5.setVisibilityFirst(8, warningView)
                bottomDivider.setBackgroundColor(
                    ThemeAttrResolver2.resolve(R.attr.divider_normal_color, getContext())
                        ?: 0
                )
                radiusLayout.drawStroke = false
                radiusLayout.invalidate()
            }
            updateSaveState(isChanged(text))
            return
        }
        val length = text.length
        // A length of 470, for example, shows "470/500", and this text updates on every edit
        // inside the range.
        limitText.setText(StringBuilderPool.release(StringBuilderPool.acquire().append(length).append("/500")))
        // The near-limit styling runs once per entry into the range, while the count above
        // refreshes on each change.
        if (!nearLimitShown) {
            nearLimitShown = true
            nearLimit = true
            ViewUtils5.setVisibilityFirst(0, warningView)
            ViewUtils5.updateVisibility(counterText, 8)
            ViewUtils5.setVisibilityFirst(8, limitBar)
            bottomDivider.setBackgroundColor(
                ThemeAttrResolver2.resolve(R.attr.divider_normal_color, getContext())
                    ?: 0
            )
            radiusLayout.drawStroke = false
            radiusLayout.invalidate()
        }
        updateSaveState(isChanged(text))
    }

    // Input text without leading and trailing characters up to and including the space.
    private val validText: String
        get() {
            val s = TextUtils6.getEditTextText(
                editText,
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KOOlLZ2c33z6iVbp72oMpFhU7rN0JBeGrZrLJ0g6WBVtjdL6eYIj", null)
            ).toString()
            return s.trim { it <= ' ' }.toString()
        }

    /**
     * If the original is "ok" and savedText is null, "ok" and "" both give false and "okay" gives
     * true.
     */
    fun isChanged(s: String): Boolean {
        val q = quickReplyParams
        val text = q.reply?.content?.text?.text
        return s != text && s.length > 0 && s != savedText
    }

    /**
     * This sets the error colours, a stroke 2 dp wide, the over-limit message and a fixed
     * "501/500" count. z decides whether that count is visible.
     */
    fun showOverLimit(z: Boolean) {
        nearLimit = true
        nearLimitShown = false
        ViewUtils5.setVisibilityFirst(0, warningView)
        bottomDivider.setBackgroundColor(ThemeAttrResolver2.resolve(R.attr.divider_error_color, getContext()) ?: 0)
        radiusLayout.setStroke(
            ThemeAttrResolver2.resolve(R.attr.stroke_error_color, getContext()) ?: 0,
            NumberUtils.roundToInt(DimenUtils3.dpToPx(2)),
            0,
            0
        )
        radiusLayout.drawStroke = true
        radiusLayout.invalidate()
        ViewUtils5.updateVisibility(counterText, 0)
        ViewUtils5.setVisibilityFirst(0, limitBar)
        counterText.setText(R.string.quick_reply_over_limit)
        limitText.setText("501/500")
        ViewUtils5.updateVisibility(limitText, if (z) 0 else 8)
    }

    /**
     * The flag is passed to navBar.forEachTagged for views tagged "save_nav", the tag bind gave
     * the save action.
     */
    fun updateSaveState(z: Boolean) {
        navBar.forEachTagged(
            AwS21S0010000_8(z, 57),
            "save_nav"
        )
    }

    /**
     * This creates the watcher lazily, on first access, and keeps that one instance for later
     * calls.
     */
    private val textWatcherLazy = LazyFactory2.create(
        AwS535S0100000_8(this, 971)
    )

    private val textWatcher: DispatchingTextWatcher
        get() = textWatcherLazy.value as DispatchingTextWatcher

    private val keyBoardListenerLazy = LazyFactory2.create(
        AwS535S0100000_8(this, 970)
    )

    private val keyBoardListener: QuickReplyKeyboardListener
        get() = keyBoardListenerLazy.value as QuickReplyKeyboardListener
}
