/*
 * Builds a horizontal input row around a single AltEditText and adds optional decorations only
 * when they are first requested: prefix and suffix text or icons, a clear button, a password
 * toggle, a spinner and a valid-state icon. Every decoration goes through addViewInOrder, which
 * inserts it at its slot's index among the slots that are currently non-null, so children keep one
 * fixed left-to-right order however they are added. setSizeVariant turns a row of dp values into
 * pixel fields that createIcon, the spinner setup, onMeasure and updateBackground read later, and
 * it resizes any decorations already attached. validationStatus is shared state:
 * setValidationStatus stores it first, and then updateClearIconVisibility and updateBackground
 * read it. In security mode, added text watchers are wrapped and kept in a map so they can be
 * detached by the original object, and the text property returns a detached copy built from
 * PizServiceResolver.
 */
package app.ui

import android.content.Context
import android.os.Build
import android.os.IBinder
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.KeyListener
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.status.loading.TuxSpinner
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R
import p4.ViewTouchHelper

/**
 * A custom form input view that wraps AltEditText with additional functionality.
 *
 * Features:
 * - Validation states (none, validating, validated, invalid)
 * - Clear button, password toggle, status icons
 * - Prefix/suffix elements (text, icons, views)
 * - Security mode for reading the text
 */
class FormInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.xc,
) : LinearLayout(context, attrs, defStyleAttr) {

    // Attributes from XML
    private val backgroundColor: Int
    private val placeholderTextColor: Int
    private val textColor: Int
    private val prefixSuffixTextColor: Int
    private val prefixSuffixIconColor: Int
    private val clearIconRes: Int
    private val validIconRes: Int
    private val visibilityToggleIconRes: Int
    private val visibilityToggleCloseIconRes: Int
    private val clearIconColor: Int
    private val validColor: Int
    private val visibilityToggleColor: Int
    private val invalidColor: Int
    /**
     * Read once from XML. It decides how addTextWatcher and detachTextWatcher handle watchers and
     * which branch the text getter takes, so it cannot change after construction.
     */
    private val securityMode: Boolean
    private val showPasswordLabel: CharSequence?
    private val hidePasswordLabel: CharSequence?
    private val clearTextLabel: CharSequence?
    private val validatingLabel: CharSequence?
    private val invalidLabel: CharSequence?
    private val validatedLabel: CharSequence?
    private val dimWhenDisabled = true

    // Security mode support
    private val textWatchers = LinkedHashMap<String, TextWatcher>()
    /**
     * The only edit field. It is created in init and added as the first child, before any spacer,
     * because addViewInOrder must find it in its order list. The textWatchers map above holds, as
     * a string key, the identity hash of each caller's watcher, mapped to the wrapper that was
     * actually attached.
     */
    private val editText: AltEditText
    private val startSpacer: View
    private val endSpacer: View
    /**
     * Assigned only in init, and only when securityMode is true; the text getter checks it before
     * calling resolveService.
     */
    private var passwordMasker: PizServiceResolver? = null

    // Size variant dimensions
    private var fixedHeight = 0
    /**
     * These size fields keep their zero defaults until setSizeVariant runs from init. Their
     * initializers are declared above the init block, so they run first and do not overwrite the
     * values it sets. With an unknown variant they stay zero, and createIcon then builds
     * zero-sized icons.
     */
    private var iconWideWidth = 0
    private var iconNarrowWidth = 0
    private var controlHeight = 0
    private var iconSize = 0
    private var borderWidth = 0f
    private var tuxFont: Int? = null
    private var paddingHorizontal = 0
    private var edgeMargin = 0

    // Internal state
    private var validationStatus = 0
    /**
     * The validationStatus field above takes the codes handled by setValidationStatus and
     * updateBackground: 1 shows the spinner and hides the clear icon, 2 shows the valid icon and 3
     * draws the invalid stroke. passwordVisible holds the last state applied by
     * setPasswordVisible, and the toggle's click listener flips it.
     */
    private var passwordVisible = false

    // Optional views
    private var suffixView: View? = null
    /**
     * Each optional view is null until requested and is set back to null when removed.
     * addViewInOrder filters out the null ones, so a null field simply has no slot.
     */
    private var prefixView: View? = null
    private var prefixIcon: TuxIconView? = null
    private var prefixText: TuxTextView? = null
    private var suffixText: TuxTextView? = null
    private var validIcon: TuxIconView? = null
    private var loadingSpinner: TuxSpinner? = null
    private var clearIcon: TuxIconView? = null
    private var visibilityToggleIcon: TuxIconView? = null
    private var suffixIcon: TuxIconView? = null

    init {
        // The attribute array must be recycled after reading, so every value, including the size
        // variant, is copied into fields before the recycle call below.
        val a = context.obtainStyledAttributes(attrs, styleable.TuxInputBox, defStyleAttr, 0)

        backgroundColor = a.getColor(styleable.TuxInputBox__tux_inputBoxBackgroundColor, 0)
        placeholderTextColor = a.getColor(styleable.TuxInputBox__tux_inputBoxPlaceholderTextColor, 0)
        textColor = a.getColor(styleable.TuxInputBox__tux_inputBoxTextColor, 0)
        prefixSuffixTextColor = a.getColor(styleable.TuxInputBox__tux_inputBoxPrefixSuffixTextColor, 0)
        prefixSuffixIconColor = a.getColor(styleable.TuxInputBox__tux_inputBoxPrefixSuffixIconColor, 0)
        clearIconRes = a.getResourceId(styleable.TuxInputBox__tux_inputBoxClearIcon, 0)
        validIconRes = a.getResourceId(styleable.TuxInputBox__tux_inputBoxValidIcon, 0)
        visibilityToggleIconRes = a.getResourceId(styleable.TuxInputBox__tux_inputBoxVisibilityToggleIcon, 0)
        visibilityToggleCloseIconRes =
            a.getResourceId(styleable.TuxInputBox__tux_inputBoxVisibilityToggleCloseIcon, 0)
        clearIconColor = a.getColor(styleable.TuxInputBox__tux_inputBoxClearIconColor, 0)
        validColor = a.getColor(styleable.TuxInputBox__tux_inputBoxValidColor, 0)
        visibilityToggleColor = a.getColor(styleable.TuxInputBox__tux_inputBoxVisibilityToggleColor, 0)
        invalidColor = a.getColor(styleable.TuxInputBox__tux_inputBoxInvalidColor, 0)
        securityMode = a.getBoolean(styleable.TuxInputBox__tux_inputBoxEnableSecurityMode, false)
        // Labels are read through ViewUtils2.getTextAttr and may be null. They feed content
        // descriptions and the status description set in setValidationStatus.
        showPasswordLabel = ViewUtils2.getTextAttr(a, styleable.TuxInputBox__tux_inputBoxShowPasswordLabel)
        hidePasswordLabel = ViewUtils2.getTextAttr(a, styleable.TuxInputBox__tux_inputBoxHidePasswordLabel)
        clearTextLabel = ViewUtils2.getTextAttr(a, styleable.TuxInputBox__tux_inputBoxClearTextLabel)
        validatingLabel = ViewUtils2.getTextAttr(a, styleable.TuxInputBox__tux_inputBoxValidatingLabel)
        invalidLabel = ViewUtils2.getTextAttr(a, styleable.TuxInputBox__tux_inputBoxInvalidLabel)
        validatedLabel = ViewUtils2.getTextAttr(a, styleable.TuxInputBox__tux_inputBoxValidatedLabel)
        // Read here but applied only after the edit field exists, because setSizeVariant reapplies
        // the font to it.
        val sizeVariant = a.getInt(styleable.TuxInputBox_tux_inputBoxSizeVariant, 0)

        // After recycle the array must not be read again.
        a.recycle()

        // Layout defaults
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Only the row itself is excluded from accessibility. Its children, such as the edit field
        // and the prefix and suffix text marked important later, are still reported individually.
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO

        editText = AltEditText(context).apply {
            setTextColor(textColor)
            setHintTextColor(placeholderTextColor)
            textDirection = TEXT_DIRECTION_LOCALE
            ViewPaddingUtils.updatePadding(
                this,
                paddingStart = DimenUtils3.roundToInt(DpConverter.toPx(2)),
                paddingEnd = DimenUtils3.roundToInt(DpConverter.toPx(2))
            )
            // The dispatcher is attached on every instance before any caller's watcher, so among
            // the watchers added through this class it is notified first.
            addTextChangedListener(TextWatcherDispatcher(this@FormInputView, 3))
            // A polite live region lets accessibility services announce changes to the field
            // without interrupting.
            accessibilityLiveRegion = ACCESSIBILITY_LIVE_REGION_POLITE
        }
        // Zero width with weight 1 makes the edit field take all the width left over after the
        // fixed-size decorations.
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT).apply { weight = 1f })

        // This plain color stays only if the size variant is unknown. For variants 0 to 3,
        // setSizeVariant calls updateBackground, which replaces it with a rounded drawable.
        setBackgroundColor(backgroundColor)
        minimumWidth = DimenUtils3.roundToInt(DpConverter.toPx(80))

        // Apply sizeVariant to measurement fields
        setSizeVariant(sizeVariant)

        // Fixed-width spacers at both ends of the row.
        startSpacer = createSpacer()
        // While the start spacer is being added, endSpacer has not been assigned yet and reads as
        // null, so filterNotNull drops it. The order list is then just the start spacer and the
        // edit field, which gives index 0. The end spacer then lands at index 2, after the edit
        // field.
        addViewInOrder(startSpacer)
        endSpacer = createSpacer()
        addViewInOrder(endSpacer)

        if (securityMode) {
            // Assigning the resolver here is what lets the text getter call resolveService;
            // without security mode it stays null.
            passwordMasker = PizServiceResolver
        }
    }

    /**
     * Adds a text watcher to the edit text.
     * When security mode is enabled, wraps the watcher in SecurityTextWatcher.
     */
    fun addTextWatcher(watcher: TextWatcher) {
        // In security mode only the SecurityTextWatcher wrapper is attached to the field. The map
        // keeps it so that detachTextWatcher can find it again from the original object.
        if (securityMode) {
            val wrapper = SecurityTextWatcher(this, watcher)
            textWatchers[System.identityHashCode(watcher).toString()] = wrapper
            editText.addTextChangedListener(wrapper)
        } else {
            // Nothing is recorded here, so detaching needs the same watcher instance.
            editText.addTextChangedListener(watcher)
        }
    }

    /**
     * Adds the view at its fixed position among the currently present children.
     */
    fun addViewInOrder(view: View) {
        // The list fixes the left-to-right position of every possible child. suffixView comes
        // first, then the start spacer, the prefix icon and text, the edit field, the suffix text,
        // the status views, the clear and toggle icons, the suffix icon and the end spacer, with
        // prefixView last.
        val order = listOf(
            suffixView,
            startSpacer,
            prefixIcon,
            prefixText,
            editText,
            suffixText,
            validIcon,
            loadingSpinner,
            clearIcon,
            visibilityToggleIcon,
            suffixIcon,
            endSpacer,
            prefixView
        ).filterNotNull()
        // The index counts only the non-null slots, which must already be attached. Example: with
        // the start spacer, edit field and end spacer present and clearIcon just assigned, the
        // list is start spacer, edit field, clear icon, end spacer, so the icon goes in at index
        // 2. The view must already be stored in its field; otherwise indexOf yields -1 and addView
        // appends it at the end.
        val index = order.indexOf(view)
        addView(view, index)
    }

    fun createSpacer(): View {
        return View(context).apply {
            // Spacers are 2dp wide and fill the row's height. They hold fixed slots at both ends
            // of the order list.
            ViewUtils2.applyLayoutParams(this, LayoutParams(DimenUtils3.roundToInt(DpConverter.toPx(2)), LayoutParams.MATCH_PARENT))
        }
    }

    fun createIcon(builder: IconDrawableBuilder, isInternal: Boolean): TuxIconView {
        return TuxIconView(context, null, R.attr.xb).apply {
            // The drawable is a square of iconSize, while the view's layout box is wider and as
            // tall as controlHeight, which leaves room around the glyph.
            builder.height = this@FormInputView.iconSize
            builder.width = this@FormInputView.iconSize
            setTuxIcon(builder)

            // Only setPrefixIcon passes true and gets the wide width. setSizeVariant applies the
            // same split when it resizes existing icons.
            val w = if (isInternal) iconWideWidth else iconNarrowWidth
            ViewUtils2.applyIconLayoutParams(this, LayoutParams(w, controlHeight))
        }
    }

    /**
     * Sets a custom view placed after all other children, at the end of the input.
     * Pass null to remove.
     */
    fun setPrefixView(view: View?) {
        // The old view is removed before the field changes, so passing the same view again removes
        // it and re-adds it with fresh margins.
        prefixView?.let { ViewUtils2.removeChild(this, it) }
        prefixView = view
        // Margins are set before the view is added, so it is laid out with them from the start.
        // updatePrefixMargin returns early when the new value is null.
        updatePrefixMargin()
        view?.let { addViewInOrder(it) }
    }

    /**
     * Sets a custom view placed before all other children, at the start of the input.
     * Pass null to remove.
     */
    fun setSuffixView(view: View?) {
        suffixView?.let { ViewUtils2.removeChild(this, it) }
        suffixView = view
        // Same sequence as setPrefixView, but for the first slot in the row.
        updateSuffixMargin()
        view?.let { addViewInOrder(it) }
    }

    /**
     * Hides the keyboard using the provided InputMethodManager.
     */
    fun hideKeyboard(imm: InputMethodManager?, flags: Int) {
        // Does nothing when imm is null. The window token is taken from the edit field, not the
        // row.
        imm?.hideSoftInputFromWindow(editText.windowToken, flags)
    }

    /**
     * Requests focus on the internal EditText.
     */
    fun requestEditFocus(): Boolean {
        // Focus goes to the edit field rather than the row, and the result is whatever
        // requestFocus reports.
        return editText.requestFocus()
    }

    /**
     * Shows the keyboard using the provided InputMethodManager.
     */
    fun showKeyboard(imm: InputMethodManager?, flags: Int) {
        imm?.showSoftInput(editText, flags)
    }

    /**
     * Updates the clear icon visibility based on current state.
     */
    fun updateClearIconVisibility() {
        clearIcon?.apply {
            // The text is read through EditTextAccess with a fixed descriptor, the same call the
            // text property uses, rather than from editText directly.
            val text = EditTextAccess.readText(
                editText,
                AccessDescriptor("dzBzEgAjS8/YVFkiQFyQc9zW74pDEmTaaJewgb1dvOgJIw==", null)
            )
            // Example: text "ab" with status 2 shows the icon, but the same text with status 1
            // hides it. Empty or null text hides it in every status.
            val shouldShow = !text.isNullOrEmpty() && validationStatus != 1
            ViewUtils2.setIconVisibility(this, if (shouldShow) VISIBLE else GONE)
        }
    }

    /**
     * Sets the input type and handles password visibility toggle.
     * For [InputType.TYPE_TEXT_VARIATION_PASSWORD], shows the visibility toggle icon; otherwise removes it.
     */
    fun setInputTypeForPassword(inputType: Int, showVisibilityToggle: Boolean) {
        // The input type reaches the field before the toggle is handled, in both branches.
        editText.inputType = inputType

        // Only the variation bits are compared, so the class and flag bits do not matter. Any other
        // variation takes the else branch, which removes the toggle and clears the transformation.
        if ((inputType and InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD && showVisibilityToggle) {
            // A toggle is built only once. Calling again with a password type leaves the existing
            // toggle and its visible state as they are.
            if (visibilityToggleIcon == null) {
                val builder = IconDrawableBuilder().apply {
                    iconRes = visibilityToggleIconRes
                    tintColor = visibilityToggleColor
                }
                val icon = createIcon(builder, false)
                visibilityToggleIcon = icon
                ViewUtils2.setClickListener(icon, View.OnClickListener { setPasswordVisible(!passwordVisible) })
                addViewInOrder(icon)
                // The toggle must already be stored in its field here, because setPasswordVisible
                // does nothing without it. As a result, a new toggle starts with the text shown.
                setPasswordVisible(true)
            }
        } else {
            // Clearing the transformation also drops the masking set by setPasswordVisible, which
            // no longer has a toggle to act on.
            editText.transformationMethod = null
            visibilityToggleIcon?.let { ViewUtils2.removeChild(this, it) }
            visibilityToggleIcon = null
        }
    }

    /**
     * Shows or hides the clear icon button.
     * When tapped, the clear icon clears the input text.
     * The icon is only visible when there is text in the input and it is not validating.
     */
    fun setClearIconVisible(visible: Boolean) {
        if (visible) {
            // Repeated calls with true reuse the one icon and only re-check whether it should
            // show.
            if (clearIcon == null) {
                val builder = IconDrawableBuilder().apply {
                    iconRes = clearIconRes
                    tintColor = clearIconColor
                }
                val icon = createIcon(builder, false)
                clearIcon = icon
                icon.contentDescription = clearTextLabel
                addViewInOrder(icon)
                // The tap calls the companion setEditTextText, which replaces the text with an
                // empty string; text watchers on the field see that change.
                ViewUtils2.setClickListener(icon, View.OnClickListener { setEditTextText(this, "") })
            }
            // Runs for both new and existing icons, so turning the feature on hides the icon right
            // away when the field is empty or validating.
            updateClearIconVisibility()
        } else {
            clearIcon?.let { ViewUtils2.removeChild(this, it) }
            // Clearing the field lets a later call with true build a fresh icon.
            clearIcon = null
        }
    }

    /**
     * Sets the password visibility state.
     */
    fun setPasswordVisible(visible: Boolean) {
        // Without a toggle icon nothing changes, not even passwordVisible.
        visibilityToggleIcon?.let {
            passwordVisible = visible
            // The cursor position is captured before the transformation changes and restored
            // afterwards, so switching between shown and masked text keeps the caret where it was.
            val selectionStart = editText.selectionStart

            if (visible) {
                // The shown state uses the open icon with the hide label.
                // HideReturnsTransformationMethod leaves the characters readable and only hides
                // return characters.
                it.setIconRes(visibilityToggleIconRes)
                it.contentDescription = hidePasswordLabel
                editText.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                // The masked state uses the closed icon and offers the show label to
                // accessibility.
                it.setIconRes(visibilityToggleCloseIconRes)
                it.contentDescription = showPasswordLabel
                editText.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }

            editText.setSelection(selectionStart)
        }
    }

    /**
     * Updates the background drawable based on current validation status.
     */
    fun updateBackground() {
        // Statuses 0, 1 and 2 share one filled shape, and only status 3 looks different. Any other
        // code removes the background entirely. In both shapes, borderWidth serves as the corner
        // radius.
        background =
            when (validationStatus) {
                0, 1, 2 ->
                    BackgroundBuilder().apply {
                        defaultColor = backgroundColor
                        cornerRadius = this@FormInputView.borderWidth
                    }.build(context)

                3 ->
                    BackgroundBuilder().apply {
                        // The invalid shape sets a 2dp stroke in invalidColor and sets no fill
                        // color in the builder.
                        strokeColor = invalidColor
                        strokeWidth = DimenUtils3.roundToInt(DpConverter.toPx(2))
                        cornerRadius = this@FormInputView.borderWidth
                    }.build(context)

                else ->
                    null
            }
    }

    /**
     * Updates the start margin of the prefix view based on size variant.
     */
    fun updatePrefixMargin() {
        // Precondition: the view's existing layout params must be MarginLayoutParams, or the cast
        // below fails. A view with none gets LinearLayout defaults, which meet this.
        val view = prefixView ?: return
        val lp = view.layoutParams ?: generateDefaultLayoutParams()
        val params = lp as ViewGroup.MarginLayoutParams
        // prefixView sits last in the row, after the end spacer, so only its start side gets
        // edgeMargin. The end margin is set to zero in case the view came with one.
        params.setMarginStart(edgeMargin)
        params.setMarginEnd(0)
        ViewUtils2.applyLayoutParams(view, lp)
    }

    /**
     * Updates the end margin of the suffix view based on size variant.
     */
    fun updateSuffixMargin() {
        val view = suffixView ?: return
        val lp = view.layoutParams ?: generateDefaultLayoutParams()
        val params = lp as ViewGroup.MarginLayoutParams
        params.setMarginStart(0)
        // suffixView is the first child, so edgeMargin goes on its end side, facing the start
        // spacer.
        params.setMarginEnd(edgeMargin)
        ViewUtils2.applyLayoutParams(view, lp)
    }

    // ========================================
    // Delegated properties to internal EditText
    // ========================================

    var editTextTextAlignment: Int
        get() = editText.textAlignment
        set(value) {
            // Only the field's alignment changes; the row's own textAlignment is left alone.
            editText.textAlignment = value
            editText.filters
        }

    /**
     * Autofill importance exists from API 26. On older versions the getter returns null and the
     * setter ignores the value.
     */
    var editTextImportantForAutofill: Int?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) editText.importantForAutofill else null
        set(value) {
            // A null value is ignored, so this property cannot clear the field's setting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && value != null) {
                editText.importantForAutofill = value
            }
        }

    var editTextTag: Any?
        get() = editText.tag
        set(value) {
            // Stored on the inner field; the row's own tag is separate.
            editText.tag = value
        }

    var editTextFilters: Array<InputFilter>?
        get() = editText.filters
        set(value) {
            // Replaces the whole filter array, whereas setMaxLength keeps the other filters.
            editText.filters = value
        }

    var editTextInputType: Int
        get() = editText.inputType
        set(value) {
            // Sets the type directly, with no toggle handling. setInputTypeForPassword is the path
            // that adds or removes the visibility toggle.
            editText.inputType = value
        }

    val editTextLength: Int
        get() = editText.length()

    var editTextOnFocusChangeListener: View.OnFocusChangeListener?
        get() = editText.onFocusChangeListener
        set(value) {
            editText.onFocusChangeListener = value
        }

    val editTextWindowToken: IBinder?
        get() = editText.windowToken

    var editTextEnabled: Boolean
        get() = editText.isEnabled
        set(value) {
            // Only the inner field changes, without the dimming that setEnabled applies.
            // setValidationStatus also writes this flag.
            editText.isEnabled = value
        }

    var editTextIsFocusable: Boolean
        get() = editText.isFocusable
        set(value) {
            editText.isFocusable = value
        }

    var editTextIsFocusableInTouchMode: Boolean
        get() = editText.isFocusableInTouchMode
        set(value) {
            editText.isFocusableInTouchMode = value
        }

    var editTextIsClickable: Boolean
        get() = editText.isClickable
        set(value) {
            editText.isClickable = value
        }

    var editTextIsLongClickable: Boolean
        get() = editText.isLongClickable
        set(value) {
            editText.isLongClickable = value
        }

    var editTextIsContextClickable: Boolean?
        get() = editText.isContextClickable
        set(value) {
            // Null is ignored on set, so the field keeps its previous value.
            if (value != null) {
                editText.isContextClickable = value
            }
        }

    var editTextKeyListener: KeyListener?
        get() = editText.keyListener
        set(value) {
            editText.keyListener = value
        }

    var editTextIsCursorVisible: Boolean
        get() = editText.isCursorVisible
        set(value) {
            editText.isCursorVisible = value
        }

    var editTextEllipsize: TextUtils.TruncateAt?
        get() = editText.ellipsize
        set(value) {
            editText.ellipsize = value
        }

    // ========================================
    // TextView property delegates
    // ========================================

    val text: Editable
        get() = if (securityMode) {
            // In security mode the result is a new SpannableStringBuilder holding what
            // resolveService returns for the current text, so edits to it never reach the field.
            // Outside security mode the value from EditTextAccess.readText is returned as is.
            val masked = if (passwordMasker != null) {
                PizServiceResolver.resolveService(
                    EditTextAccess.readText(
                        editText,
                        AccessDescriptor("dzBzEgAjS8/YVFkiQFyQc9zW74pDEmTaaJewgb1dvOgJIw==", null)
                    ).toString()
                )
            } else ""
            SpannableStringBuilder(masked)
        } else {
            EditTextAccess.readText(
                editText,
                AccessDescriptor("dzBzEgAjS8/YVFkiQFyQc9zW74pDEmTaaJewgb1dvOgJIw==", null)
            )
        }

    val selectionStart: Int
        get() = editText.selectionStart

    val selectionEnd: Int
        get() = editText.selectionEnd

    var maxLines: Int
        get() = editText.maxLines
        set(value) {
            editText.maxLines = value
        }

    var imeOptions: Int
        get() = editText.imeOptions
        set(value) {
            // IME options go to the inner field, which is the view the keyboard connects to.
            editText.imeOptions = value
        }

    var hint: CharSequence?
        get() = editText.hint
        set(value) {
            // Same property that setPlaceholderText writes.
            editText.hint = value
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A positive fixedHeight replaces the parent's height spec with an exact one, so the row
        // height follows the size variant whatever the layout asks. A value of zero, left when no
        // valid variant was applied, defers to the parent's spec.
        val heightSpec =
            if (fixedHeight > 0) MeasureSpec.makeMeasureSpec(fixedHeight, MeasureSpec.EXACTLY) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    /**
     * Resets the edit field's text color to the styled text color; the argument is ignored.
     */
    fun setTextColor(colorRes: Int) {
        editText.setTextColor(textColor)
    }

    /**
     * Resets the edit field's hint color to the styled placeholder color; the argument is ignored.
     */
    fun setHintTextColor(color: Int) {
        editText.setHintTextColor(placeholderTextColor)
    }

    /**
     * Sets the TUX font style for the edit text.
     */
    fun setTuxFont(tuxFont: Int) {
        // Unlike setSizeVariant, this changes only the edit field. Prefix and suffix text keep
        // their font, and tuxFont is not updated.
        editText.setTuxFont(tuxFont)
    }

    /**
     * Sets an OnClickListener on the internal EditText.
     */
    fun setEditTextOnClickListener(listener: View.OnClickListener?) {
        // The listener goes on the edit field through ViewUtils2, not on the row, so taps on
        // decorations do not trigger it.
        ViewUtils2.setTextClickListener(editText, listener)
    }

    /**
     * Sets the enabled state of the entire input view.
     */
    override fun setEnabled(enabled: Boolean) {
        // The row's state is set first, so isEnabled below already reflects the new value.
        super.setEnabled(enabled)
        // Enabling the row re-enables the field even if status 1 had disabled it.
        editText.setEnabled(enabled)

        if (dimWhenDisabled) {
            // Example: setEnabled(false) leaves the whole row, children included, at 40% opacity,
            // and setEnabled(true) restores full opacity.
            val targetAlpha = if (isEnabled) 1f else 0.4f
            ViewHelper.prepareAlpha(this)
            alpha = targetAlpha
        }
    }

    /**
     * Sets a maximum length for the input text.
     * Uses getFilters to preserve existing filters.
     */
    fun setMaxLength(maxLength: Int) {
        if (editText.length() < 0) return

        // Any existing LengthFilter is dropped and the new one is appended after the others.
        // Example: filters [AllCaps, LengthFilter(10)] with maxLength 5 become [AllCaps,
        // LengthFilter(5)].
        editText.filters = if (editText.filters.size == 0) {
            arrayOf(InputFilter.LengthFilter(maxLength))
        } else {
            editText
                .filters
                .filterNot { it is InputFilter.LengthFilter }
                .plus(InputFilter.LengthFilter(maxLength))
                .toTypedArray()
        }
    }

    /**
     * Sets the editor action listener for the edit field.
     *
     * @param listener The OnEditorActionListener to be called when an editor action is performed.
     */
    fun setOnEditorActionListener(listener: TextView.OnEditorActionListener?) {
        editText.setOnEditorActionListener(listener)
    }

    /**
     * Sets the placeholder text for the edit field.
     */
    fun setPlaceholderText(text: CharSequence?) {
        // Writes the same hint that the hint property exposes.
        editText.setHint(text)
    }

    /**
     * Sets static prefix text visible for all states.
     */
    fun setPrefixText(text: CharSequence?) {
        // Null or empty text removes the prefix text. Non-empty text always builds a new view,
        // even if it matches the old one.
        val view =
            if (!text.isNullOrEmpty()) {
                TuxTextView(context).apply {
                    setText(text)
                    setTextColor(prefixSuffixTextColor)
                    // The font is applied only once a valid size variant has set tuxFont;
                    // otherwise the view keeps its default.
                    this@FormInputView.tuxFont?.let { setTuxFont(it) }
                }
            } else null
        prefixText?.let { ViewUtils2.removeChild(this, it) }
        prefixText = view
        // Focusable in touch mode and marked important for accessibility, so it can be reached on
        // its own even though the row itself is excluded.
        view?.isFocusableInTouchMode = true
        view?.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        view?.let { addViewInOrder(it) }
    }

    /**
     * Sets the selection of the edit field.
     *
     * @param index The index to set the selection to.
     */
    fun setSelection(index: Int) {
        // The index refers to the field's text; an index outside 0 to length makes EditText throw
        // an IndexOutOfBoundsException.
        editText.setSelection(index)
    }

    /**
     * Sets whether the input is single-line.
     */
    fun setSingleLine(singleLine: Boolean) {
        editText.setSingleLine(singleLine)
    }

    /**
     * Sets the text view size variant for text box dimensions.
     */
    fun setSizeVariant(sizeVariant: Int) {
        // Each row gives eight dp values and one font value to InputBoxDimensions. Any variant
        // outside 0 to 3 returns before a field changes, leaving the previous dimensions and
        // background in place.
        val dimensions = when (sizeVariant) {
            0 -> InputBoxDimensions(48, 24, 30, 40, 20, 101, 10, 12, 8)
            1 -> InputBoxDimensions(40, 24, 30, 40, 20, 101, 8, 8, 8)
            2 -> InputBoxDimensions(32, 20, 24, 24, 16, 41, 6, 6, 6)
            3 -> InputBoxDimensions(28, 18, 20, 20, 14, 51, 4, 4, 4)
            else -> return
        }
        // Every dp value is converted and rounded to whole pixels except borderWidth, which stays
        // a Float because it is used as a corner radius.
        fixedHeight = DimenUtils3.roundToInt(DpConverter.toPx(dimensions.height))
        iconWideWidth = DimenUtils3.roundToInt(DpConverter.toPx(dimensions.iconWideWidth))
        iconNarrowWidth = DimenUtils3.roundToInt(DpConverter.toPx(dimensions.iconNarrowWidth))
        controlHeight = DimenUtils3.roundToInt(DpConverter.toPx(dimensions.controlHeight))
        iconSize = DimenUtils3.roundToInt(DpConverter.toPx(dimensions.iconSize))
        borderWidth = DpConverter.toPx(dimensions.borderWidth)
        tuxFont = dimensions.tuxFont
        paddingHorizontal = DimenUtils3.roundToInt(DpConverter.toPx(dimensions.paddingHorizontal))
        edgeMargin = DimenUtils3.roundToInt(DpConverter.toPx(dimensions.edgeMargin))

        // Changes are applied in this order: the row padding, the margins of the outer views,
        // every existing icon, the spinner and the fonts, and then one background rebuild and one
        // requestLayout.
        ViewPaddingUtils.updatePadding(this, paddingStart = paddingHorizontal, paddingEnd = paddingHorizontal)
        updateSuffixMargin()
        updatePrefixMargin()
        // Icons created before this call still carry the old sizes, so each one is resized in
        // place. Only prefixIcon keeps the wide width, matching createIcon's isInternal path.
        for (icon in listOf(prefixIcon, validIcon, clearIcon, visibilityToggleIcon, suffixIcon)) {
            icon?.let {
                val lp = it.layoutParams
                // Layout params are changed directly, and the requestLayout call at the end makes
                // the new sizes take effect.
                lp.width = if (it == prefixIcon) iconWideWidth else iconNarrowWidth
                lp.height = controlHeight
                it.setIconWidth(iconSize)
                it.setIconHeight(iconSize)
            }
        }
        loadingSpinner?.let {
            val lp = it.layoutParams
            lp.width = iconNarrowWidth
            lp.height = controlHeight
            // The padding centers an iconSize area inside the spinner's box using integer
            // division. Example: a 30px wide box with a 20px icon gives 5px on each side; an odd
            // leftover such as 11 also gives 5, leaving one extra pixel. This matches the padding
            // in setValidationStatus.
            val pad = (iconNarrowWidth - iconSize) / 2
            val vPad = (controlHeight - iconSize) / 2
            ViewPaddingUtils.updatePadding(it, pad, vPad, pad, vPad)
        }
        // The font is reapplied to the edit field, and to the prefix and suffix text where they
        // exist.
        tuxFont?.let { font ->
            prefixText?.setTuxFont(font)
            editText.setTuxFont(font)
            suffixText?.setTuxFont(font)
        }
        // The corner radius may have changed, so the background is rebuilt for the current status.
        updateBackground()
        requestLayout()
    }

    /**
     * Sets static suffix text visible for all states.
     */
    fun setSuffixText(text: CharSequence?) {
        // Same rules as setPrefixText: null or empty text removes the view; otherwise a new view
        // replaces the old one in the suffix text slot after the edit field.
        val view =
            if (!text.isNullOrEmpty()) {
                TuxTextView(context).apply {
                    setText(text)
                    setTextColor(prefixSuffixTextColor)
                    this@FormInputView.tuxFont?.let { setTuxFont(it) }
                }
            } else null
        suffixText?.let { ViewUtils2.removeChild(this, it) }
        suffixText = view
        view?.isFocusableInTouchMode = true
        view?.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        view?.let { addViewInOrder(it) }
    }

    /**
     * Sets the validation status of the input view.
     */
    fun setValidationStatus(status: Int) {
        // Stored first, because updateClearIconVisibility and updateBackground at the end read it.
        validationStatus = status
        val msg =
            when (status) {
                // Status 0 hides both status views and re-enables the field; it sets no status
                // description.
                0 -> {
                    validIcon?.let { ViewUtils2.setIconVisibility(it, GONE) }
                    loadingSpinner?.let { ViewUtils2.setSpinnerVisibility(it, GONE) }
                    editText.setEnabled(true)
                    null
                }
                1 -> {
                    // The spinner is built on first use, sized like a narrow icon and padded the
                    // same way setSizeVariant pads it. It is then inserted in its slot after the
                    // valid icon.
                    if (loadingSpinner == null) {
                        val spinner = TuxSpinner(context)
                        loadingSpinner = spinner
                        ViewUtils2.applySpinnerLayoutParams(spinner, LayoutParams(iconNarrowWidth, controlHeight))
                        val pad = (iconNarrowWidth - iconSize) / 2
                        val vPad = (controlHeight - iconSize) / 2
                        ViewPaddingUtils.updatePadding(spinner, pad, vPad, pad, vPad)
                        addViewInOrder(spinner)
                    }
                    loadingSpinner?.let { ViewUtils2.setSpinnerVisibility(it, VISIBLE) }
                    validIcon?.let { ViewUtils2.setIconVisibility(it, GONE) }
                    // The field is disabled while validating, and updateClearIconVisibility below
                    // hides the clear icon. Statuses 0, 2 and 3 enable the field again.
                    editText.setEnabled(false)
                    validatingLabel
                }
                2 -> {
                    // The valid icon is created once and shown only in status 2; other statuses
                    // hide it but keep it attached.
                    if (validIcon == null) {
                        val builder = IconDrawableBuilder().apply {
                            iconRes = validIconRes
                            tintColor = validColor
                        }
                        val icon = createIcon(builder, false)
                        validIcon = icon
                        addViewInOrder(icon)
                    }
                    loadingSpinner?.let { ViewUtils2.setSpinnerVisibility(it, GONE) }
                    validIcon?.let { ViewUtils2.setIconVisibility(it, VISIBLE) }
                    editText.setEnabled(true)
                    validatedLabel
                }
                // Status 3 shows no icon. Only updateBackground marks it, with the stroke.
                3 -> {
                    validIcon?.let { ViewUtils2.setIconVisibility(it, GONE) }
                    loadingSpinner?.let { ViewUtils2.setSpinnerVisibility(it, GONE) }
                    editText.setEnabled(true)
                    invalidLabel
                }
                else -> null
            }
        // The chosen label, or null for status 0 and unknown codes, is passed to
        // ViewTouchHelper.setStatusDescription for the edit field. Example: an unknown status such
        // as 5 is stored and changes no status views. The clear icon then depends only on the
        // text, and updateBackground removes the background.
        ViewTouchHelper.setStatusDescription(editText, msg)
        updateClearIconVisibility()
        updateBackground()
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun detachTextWatcher(formInput: FormInputView, watcher: TextWatcher?) {
            // In security mode the watcher argument selects its wrapper, and removal goes through
            // the textWatchers map instead.
            if (formInput.securityMode) {
                // remove returns the stored wrapper or null, so a listener is removed only when
                // the watcher was added through addTextWatcher in security mode. A null watcher
                // does nothing.
                watcher?.let { formInput.textWatchers.remove(System.identityHashCode(it).toString()) }
                    ?.let { formInput.editText.removeTextChangedListener(it) }
            } else {
                watcher?.let { formInput.editText.removeTextChangedListener(it) }
            }
        }

        @JvmStatic
        fun setPrefixIcon(formInput: FormInputView, iconRes: Int) {
            // A resource id of 0 means no icon: the old one is removed and prefixIcon becomes
            // null.
            val icon =
                if (iconRes != 0) {
                    val builder = IconDrawableBuilder().apply {
                        this.iconRes = iconRes
                        tintColor = formInput.prefixSuffixIconColor
                    }
                    // Passing true selects the wide layout width, so the prefix icon is the only
                    // wide icon in the row.
                    formInput.createIcon(builder, true)
                } else null
            formInput.prefixIcon?.let { ViewUtils2.removeChild(formInput, it) }
            formInput.prefixIcon = icon
            icon?.let {
                // A null content description leaves the icon without a label of its own.
                it.contentDescription = null
                formInput.addViewInOrder(it)
            }
        }

        @JvmStatic
        fun setEditTextText(formInput: FormInputView, text: CharSequence?) {
            // setText notifies every attached text watcher, including the dispatcher added in init
            // and any security wrappers.
            formInput.editText.setText(text)
        }
    }
}
