/*
 * Data binding that keeps a payment input field's views in step with a CardState view model.
 * Pending work is kept as bits in dirtyFlags: focusData and uiState LiveData changes arrive
 * through onFieldChange, a new view model through setViewModel, and a full rebind through
 * invalidateAll. executeBindings then clears the bits and updates only the views those bits cover.
 * The click listeners created in init carry ids that handleClick uses to dispatch an action, show
 * a tip popup or clear the text. After construction, dirtyFlags is read and written only inside
 * synchronized(this).
 */
package app.ui

import android.graphics.drawable.Drawable
import android.text.Spanned
import android.text.TextWatcher
import android.util.SparseIntArray
import android.view.View
import androidx.databinding.ViewDataBinding
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

/**
 * mapBindings fills ten slots: index 0 is the root view, 1 the background, 2 to 8 the views handed
 * to the base class, and 9 the view listed in sViewsWithIds.
 */
class PaymentInputBinding private constructor(
    bindingComponent: BindingComponent?,
    view: View,
    bindings: Array<Any?>
) : ViewDataBindingBase(
    bindingComponent,
    view,
    bindings[2] as AltEditText?,
    bindings[3] as TuxIconView?,
    bindings[4] as TuxIconView?,
    bindings[6] as ClearButtonView?,
    bindings[5] as TuxIconView?,
    bindings[7] as TuxIconView?,
    bindings[8] as TuxTextView?
), InputClickHandler {

    constructor(view: View, bindingComponent: BindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 10, null, sViewsWithIds)
    )

    /**
     * Starts with every bit set, but the init block's invalidateAll replaces it with 0x8, so the
     * first executeBindings does a full rebind.
     */
    private var dirtyFlags: Long = -1L

    val backgroundView: RoundBackground
    val clearIconListener: InputClickListener
    val focusChange: InputClickListener
    val toggleListener: InputClickListener

    init {
        inputEdit.setTag(null)
        leadingIcon.setTag(null)
        actionIcon.setTag(null)
        clearButton.setTag(null)
        infoIcon.setTag(null)
        statusIcon.setTag(null)
        (bindings[0] as View).setTag(null)
        backgroundView = bindings[1] as RoundBackground
        backgroundView.setTag(null)
        hintText.setTag(null)
        // Stores this binding as the root view's tag under R.id.f4m.
        view.setTag(R.id.f4m, this)
        // Each listener carries the click id that handleClick switches on: 3 clears the text, 1
        // dispatches ActionIconClicked, 2 shows the tip popup; every branch does nothing while no
        // view model is set.
        clearIconListener = InputClickListener(this, 3)
        focusChange = InputClickListener(this, 1)
        toggleListener = InputClickListener(this, 2)
        invalidateAll()
    }

    override fun handleClick(clickId: Int, view: View) {
        when (clickId) {
            1 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    viewModel.dispatch(ActionIconClicked)
                }
            }
            2 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val tipState = viewModel.tipState
                    TipPopup.show(view, tipState.value)
                }
            }
            3 -> {
                val viewModel = this.viewModel
                if (viewModel != null) {
                    val cardState = viewModel as CardState
                    // Clearing replaces the input field's text with an empty string in the view
                    // model rather than editing the EditText directly.
                    cardState.updateInput(cardState.inputField.withText(""))
                }
            }
        }
    }

    override fun executeBindings() {
        // Flags are read and zeroed under the lock, so a change reported while binding runs sets
        // fresh bits for another pass instead of being lost.
        var dirtyFlags = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val viewModel = this.viewModel
        var focus: FocusRequest? = null
        var leadingIconState: ElementExtras? = null
        var hint: String? = null
        var actionIconState: ElementExtras? = null
        var inputText: InputText? = null
        var singleLine = false
        var infoIconState: ElementExtras? = null
        var imeOptions = 0
        var inputType = 0
        var hintVisibility = 0
        var statusIconState: ElementExtras? = null
        var message: String? = null
        var clearVisibility = 0
        var background: Drawable? = null
        // Flags: 1 = focus data, 2 = UI state, 4 = view model, 8 = full rebind
        if (dirtyFlags and 0xfL != 0L) {
            // 0xd means focus, view model or full rebind, and 0xe means UI state, view model or
            // full rebind; for example, a uiState change alone (0x2) re-reads uiState but not
            // focusData.
            if (dirtyFlags and 0xdL != 0L) {
                val focusData = viewModel?.focusData
                // Registering slot 0 keeps focusData observed, so its changes come back through
                // onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, focusData)
                focus = focusData?.value?.focus
            }
            if (dirtyFlags and 0xeL != 0L) {
                val uiState = viewModel?.uiState
                updateLiveDataRegistration(1, uiState)
                val state = uiState?.value
                var clearIconState: ElementExtras? = null
                var isError = false
                if (state != null) {
                    leadingIconState = state.leadingIcon
                    val hintState = state.hintState
                    hint = state.hint
                    actionIconState = state.actionIcon
                    inputText = state.text
                    singleLine = state.singleLine
                    infoIconState = state.infoIcon
                    imeOptions = state.imeOptions
                    clearIconState = state.clearIcon
                    inputType = state.inputType
                    if (hintState != null) {
                        // The hint text and status icon are visible (0) only for an error hint and
                        // gone (8) otherwise, and the status tint follows the same choice.
                        hintVisibility = if (hintState.isError()) 0 else 8
                        isError = hintState.isError()
                        statusIconState = ElementExtras(
                            visibility = if (hintState.isError()) 0 else 8,
                            icon = hintState.iconRes,
                            tint = if (hintState.isError()) hintState.errorTint else hintState.normalTint
                        )
                        message = hintState.message
                    }
                }
                dirtyFlags = dirtyFlags or (if (isError) 32L else 16L)
                // A missing clear-icon state leaves the clear button visible (0).
                clearVisibility = clearIconState?.visibility ?: 0
                // The background drawable is picked by the error flag, so it switches between the
                // two resources as errors appear and clear.
                background = DrawableLoader.load(
                    backgroundView.context,
                    if (isError) R.drawable.b5z else R.drawable.b60
                )
            }
        }

        // When uiState has no value, the defaults declared above are written: null hint and text,
        // input type 0, and a visible hint row and clear button.
        if (dirtyFlags and 0xeL != 0L) {
            inputEdit.hint = hint
            inputEdit.setSingleLine(singleLine)
            if (inputEdit.inputType != inputType) {
                inputEdit.inputType = inputType
            }
            val edit = inputEdit
            if (inputText == null) {
                edit.setText(null)
            } else {
                val currentText: CharSequence? = TextAccessProxy.getText(
                    edit,
                    ProxyCallInfo(
                        "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KwLk70s3LAv+ax35Y9sLLCd2IIWaPAwpUWoDCXtWA==",
                        null
                    )
                )
                val newText = inputText.text()
                // Text is replaced only if one side is non-empty and the contents differ (Spanned
                // by equals, other text by hasTextChanged), because writing the same text would
                // fire the attached TextWatcher again and reset the selection; after a
                // replacement, the cursor from the input state is restored.
                if ((newText.length != 0 || currentText != null && currentText.length != 0) &&
                    (if (newText is Spanned) newText != currentText
                    else InputBindingAdapters.hasTextChanged(newText, currentText))
                ) {
                    edit.setText(newText)
                    InputBindingAdapters.setSelection(edit, inputText.cursor)
                }
            }
            InputBindingAdapters.bindIcon(leadingIcon, leadingIconState)
            InputBindingAdapters.bindIcon(actionIcon, actionIconState)
            val clearView: View = clearButton
            val oldVisibility = clearView.visibility
            clearView.visibility = clearVisibility
            VisibilityTracker.onVisibilityChanged(oldVisibility, clearVisibility, clearView)
            InputBindingAdapters.bindIcon(infoIcon, infoIconState)
            InputBindingAdapters.bindIcon(statusIcon, statusIconState)
            backgroundView.background = background
            TextBindingAdapter.setText(hintText, message)
            ViewUtils.applyVisibility(hintText, hintVisibility)
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                inputEdit.imeOptions = imeOptions
            }
        }
        if (dirtyFlags and 0xdL != 0L) {
            InputBindingAdapters.bindFocus(inputEdit, focus)
        }
        // The watcher is rebuilt whenever the view model changes, and the previous one, found
        // through the R.id.e5z tag, is removed first; without that removal, each rebind would add
        // another watcher and every keystroke would be handled several times.
        if (dirtyFlags and 0xcL != 0L) {
            val edit = inputEdit
            val watcher = InputTextWatcher(edit, viewModel, 0)
            val previousTag = edit.getTag(R.id.e5z)
            edit.setTag(R.id.e5z, watcher)
            val previousWatcher = previousTag as TextWatcher?
            if (previousWatcher != null) {
                edit.removeTextChangedListener(previousWatcher)
            }
            edit.addTextChangedListener(watcher)
            if (viewModel != null) {
                // The view model itself is the focus listener, and a null view model leaves any
                // earlier listener in place.
                edit.setOnFocusChangeListener(viewModel)
            }
        }
        // Click listeners are attached only on a full rebind; the action and info icons use
        // throttled listeners and the clear button a plain one.
        if (dirtyFlags and 0x8L != 0L) {
            ViewUtils.setThrottledClickListener(actionIcon, focusChange)
            ViewUtils.setClickListener(clearButton, clearIconListener)
            ViewUtils.setThrottledClickListener(infoIcon, toggleListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.dirtyFlags != 0L
        }
    }

    /**
     * Replaces all pending bits with 0x8 rather than OR-ing them, which still reaches every branch
     * because each mask includes 0x8.
     */
    override fun invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Only fieldId 0 marks a flag, and returning true tells the binding framework that a rebind is
     * needed.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                if (fieldId == 0) {
                    synchronized(this) {
                        this.dirtyFlags = this.dirtyFlags or 0x1L
                    }
                    return true
                }
                return false
            }
            1 -> return onChangeUiState(fieldId)
            else -> return false
        }
    }

    /**
     * Setting the view model marks 0x4, which every mask except the lone 0x8 includes, so focus,
     * UI state, the watcher and the focus listener are all rebound.
     */
    override fun setViewModel(viewModel: CardState?) {
        this.viewModel = viewModel
        synchronized(this) {
            this.dirtyFlags = this.dirtyFlags or 0x4L
        }
        notifyPropertyChanged(1)
        requestRebind()
    }

    fun onChangeUiState(fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 0x2L
                return true
            }
        }
        return false
    }

    /**
     * Maps R.id.v4l to slot 9 of the bindings array built in the secondary constructor.
     */
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.v4l, 9)
        }
    }
}
