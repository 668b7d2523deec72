/*
 * Binds one address-form field state to a reusable input row and carries the user's edits back
 * through this helper. bindField pushes the field's value, title, hint, error, input type, line
 * limit, padding and suggestion widgets into the row's views, then wires the text watcher, focus
 * handler and click listeners. Each call rewrites currentItem and allowFocus, which isInputEmpty
 * reads afterwards. The flags wakeUpPending and zipcodeUnknownReported are only ever set to true,
 * so the keyboard wake-up and the zipcode_unknown event happen at most once per helper.
 * putSugParams adds suggestion parameters to an outgoing request for the zipcode field, or else
 * runs the caller's own check.
 */
package address.input

import app.ui.AddressEditTracker
import app.ui.AddressFieldPolicy
import app.ui.AddressFieldState
import app.ui.AddressFocusHandler
import app.ui.AddressInputRow
import app.ui.AddressMapExperiment
import app.ui.AddressStyleVersion
import app.ui.AddressTrackUtils
import app.ui.ApiCallHooks
import app.ui.BlankLeadingInputFilter
import app.ui.CellHolder
import app.ui.CheckedChangeListener3
import app.ui.DeferredValue2
import app.ui.DimensionUtils2
import app.ui.DpConverter2
import app.ui.EncodedText
import app.ui.FieldTextWatcher
import app.ui.LazyFactory2
import app.ui.LifecycleUtils2
import app.ui.ListUtils17
import app.ui.NonEmptyStrings
import app.ui.RtlUtils4
import app.ui.SearchEditText
import app.ui.TextInputAutoFillLogJob
import app.ui.TuxCheckBox
import app.ui.ThemeUtils
import app.ui.ValueBinder
import app.ui.VersionCheck
import app.ui.ViewUtils5
import app.ui.ViewVisibilityUtils3
import app.ui.mapOfPairs
import app.ecommerce.clicks.ClickDispatchListener
import app.ecommerce.clicks.TaggedClickListener
import app.view.EventListener2
import app.config.ExperimentConfig
import kotlin.jvm.internal.AwS532S0100000_5
import kotlin.jvm.internal.AwS567S0100000_5
import app.callbacks.IndicatorClickListener
import app.callbacks.WakeUpRunnable
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.view.inputmethod.EditorInfo
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.base.address.candinput.CandHelper
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditFragment
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditState
import com.ss.android.ugc.aweme.ecommerce.base.address.edit.AddressEditViewModel
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.tiktok.lite.R

/**
 * One helper serves one row for the row's lifetime. singleLine only matters when a field gives no
 * usable maxLines: true then means one line, false means no line limit.
 */
class TextInputHelper(
    private val inputRow: AddressInputRow,
    private val fragment: AddressEditFragment,
    private val viewModel: AddressEditViewModel,
    private val singleLine: Boolean
) : EventListener2, CellHolder {

    /**
     * Built once, from the row's context and content view. Its keyword and lastInput are read
     * during each bind, and it is refreshed only when the bound key changes.
     */
    private val candHelper = CandHelper(inputRow.context, inputRow.contentViewFromXml)
    /**
     * Holds the most recently bound field. It stays null until the first bindField, and in that
     * case isInputEmpty decides from the text alone.
     */
    private var currentItem: AddressFieldState? = null
    private var textLength = 0
    private var lastSeq = -1L
    private var allowFocus = true
    private var isPending = false
    private var wakeUpPending = false
    /**
     * The deferred value is cast to ExperimentConfig wherever it is read, to get the auto-fill and
     * embedded flags.
     */
    private val stateLazy: DeferredValue2 = LazyFactory2.create(AwS532S0100000_5(this, 762))


    override fun getInputEditText(): SearchEditText? {
        return inputRow.inputWithIndicatorEditTextFromXml
    }
    /**
     * When a field is bound, its flags decide before the text does. An editable field or an
     * invisible one counts as filled, and a field whose error has a non-empty message counts as
     * empty. Only when none of these apply does the edit text decide. Example: a visible,
     * non-editable field with the error "Required" returns true even when text has been typed.
     */
    override fun isInputEmpty(): Boolean {
        val item = currentItem
        if (item != null) {
            if (item.editable) return false
            if (!item.visible) return false
            if ((item.error?.message?.length ?: 0) > 0) return true
        }

        // The text is read through the ApiCallHooks wrapper with an encoded tag, the same way
        // bindField reads it later.
        val actualText = ApiCallHooks.searchEdittextGetText2(this.getInputEditText(), EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6R4QuW/NeRMunR5k1Ew5XnFl3QV/Gg", null)).toString()

        // Only a zero-length string counts as empty, so text made only of spaces counts as filled.
        val isEmpty = if (actualText.length != 0) {
            false
        } else {
            true
        }
        return isEmpty
    }

    override fun getViewName(): String = "TextInputHelper"
    /**
     * Kept so the next bind can detach this watcher before attaching a new one for the new field.
     */
    private var textWatcher: FieldTextWatcher? = null
    private var autoFillDone = false
    private var zipcodeUnknownReported = false
    /**
     * Captured when a value is shown and restored when it is cleared. While null, for example
     * before any bind with a value, the restore step is skipped.
     */
    private var savedPaddingTop: Int? = null
    private var savedPaddingBottom: Int? = null

    /**
     * Order matters. The old watcher is removed and the new one is added only after setText and
     * the filters, so writing the field's value into the row is not reported as a user edit to
     * either field.
     */
    fun bindField(field: AddressFieldState) {
        currentItem = field
        allowFocus = field.allowFocus
        // Only new-style UI changes the margins. The name field gets a 16dp first margin. Other
        // fields get 24dp, or 16dp under EU_NEW_VERSION, and every field gets 14dp top and bottom
        // padding on the input.
        if (VersionCheck.isNewVersion(this.viewModel.clientConfig?.uiStyle)) {
            if (field.item.key == "name") {
                if (inputRow is AddressInputRow) {
                    inputRow.applyTitleStyle(
                        DimensionUtils2.roundPx(DpConverter2.toPx(16)),
                        DimensionUtils2.roundPx(DpConverter2.toPx(8)),
                        DimensionUtils2.roundPx(DpConverter2.toPx(12)),
                        DimensionUtils2.roundPx(DpConverter2.toPx(8)),
                        true
                    )
                }
            } else {
                val clientConfig = this.viewModel.clientConfig
                val topPxValue =
                    if (clientConfig?.uiStyle == AddressStyleVersion.EU_NEW_VERSION.value) {
                        // Under EU_NEW_VERSION the bottom spacer is hidden (8 is View.GONE), which
                        // pairs with the smaller 16dp top value.
                        val inputBottomSpaceFromXml = inputRow.inputBottomSpaceFromXml
                        if (inputBottomSpaceFromXml != null) {
                            ViewUtils5.setVisibility(
                                8,
                                inputBottomSpaceFromXml
                            )
                        }

                        DimensionUtils2.roundPx(DpConverter2.toPx(16))
                    } else {
                        DimensionUtils2.roundPx(DpConverter2.toPx(24))
                    }
                if (inputRow is AddressInputRow) {
                    inputRow.applyTitleStyle(
                        topPxValue,
                        DimensionUtils2.roundPx(DpConverter2.toPx(8)),
                        DimensionUtils2.roundPx(DpConverter2.toPx(12)),
                        DimensionUtils2.roundPx(DpConverter2.toPx(8)),
                        true
                    )
                }
            }
            RtlUtils4.setPadding(
                inputRow.inputWithIndicatorFromXml,
                null,
                DimensionUtils2.roundPx(DpConverter2.toPx(14)),
                null,
                DimensionUtils2.roundPx(DpConverter2.toPx(14)),
                21
            )
        }
        // The key must be non-empty and equal the whole wakeUpKeyBoardKeys string. Unlike
        // numberKeyboardKeys, this string is not split on commas. The wake-up is posted to the
        // row's queue so it runs after this bind, and only when no existing address was passed in.
        if (NonEmptyStrings.isNonEmpty(field.item.key) && field.item.key == this.viewModel.clientConfig?.wakeUpKeyBoardKeys) {
            if (!wakeUpPending) {
                // Only wake up the keyboard when no existing address is being edited
                if (this.viewModel.enterParams?.address == null) {
                    HandlerHook.viewPost(
                        this.inputRow,
                        WakeUpRunnable(this, 143)
                    )
                    this.wakeUpPending = true
                }
            }
        }
        // Detaching first keeps the setText below from reaching the watcher of the field this row
        // showed before.
        textWatcher?.let {
            inputRow.inputWithIndicatorFromXml.editText.removeTextChangedListener(
                it
            )
        }
        // The keyword check skips a refresh when the same key is bound again.
        if (field.item.key != candHelper.keyword) {
            candHelper.updateFor(this.viewModel, field.item.key)
        }
        inputRow.inputWithIndicatorFromXml.setIndicatorClickListener(
            IndicatorClickListener(this, field, 17)
        )
        // Any value that is not a String, null included, is shown as empty text.
        val value = field.value as? String
        if (value != null) {
            inputRow.inputWithIndicatorFromXml.setText(value)

        } else {
            inputRow.inputWithIndicatorFromXml.setText("")
        }
        // The auto-fill log runs only for a non-empty value of a trackable key while autoFillDone
        // is false. currentItem was assigned this same field at the start of the method, so the
        // job receives it twice. The job runs in the fragment's lifecycle, and the label resource
        // is then cleared.
        if (value != null && (value.length != 0) && !autoFillDone && AddressTrackUtils.isTrackable(
                field.item.key
            )
        ) {
            currentItem?.let {
                LifecycleUtils2.launchInFragment(
                    fragment,
                    TextInputAutoFillLogJob(this, it, field, value, null)
                )
            }
            field.labelRes = null
        }
        // Types 0 and 5 both get input type 1 (text class) and are tagged with their type. Type 0
        // switches to 2 (number class) when its key appears in the comma-separated
        // numberKeyboardKeys. Entries are compared as split, without trimming, so "zipcode,phone"
        // matches "phone". Other types leave the tag and input type from earlier binds.
        when (field.item.type) {
            0 -> {
                inputRow.inputWithIndicatorFromXml.editText.setTag(0)
                inputRow.inputWithIndicatorFromXml.setInputType(1)
                if ((this.viewModel.clientConfig?.numberKeyboardKeys?.split(",")
                        ?.let { ListUtils17.contains(it, field.item.key) }) == true) {
                    inputRow.inputWithIndicatorFromXml.setInputType(2)
                }
            }

            5 -> {
                inputRow.inputWithIndicatorFromXml.editText.setTag(5)
                inputRow.inputWithIndicatorFromXml.setInputType(1)
            }
        }
        inputRow.setTitleAndError(field.item.title, field.errorMessage())
        inputRow.inputWithIndicatorFromXml.setHint(field.item.hint)
        // A null or negative maxLines falls back to the row default, while 0 and positive values
        // pass through. Example: null with singleLine false gives Int.MAX_VALUE, which takes the
        // multi-line branch.
        val actualMaxLines = field.item.maxLines
        var resolvedMaxLines = if (actualMaxLines == null || actualMaxLines < 0) {
            if (singleLine) 1 else Int.MAX_VALUE
        } else {
            actualMaxLines
        }
        inputRow.inputWithIndicatorFromXml.setMaxLines(resolvedMaxLines)
        // Setting the multi-line type and then the raw text class is the usual pattern for
        // wrapping text whose keyboard shows a Done action instead of a newline key. Single-line
        // fields use the field's own imeOptions when it has any.
        if (resolvedMaxLines > 1) {
            inputRow.inputWithIndicatorEditTextFromXml.setImeOptions(EditorInfo.IME_ACTION_DONE)
            inputRow.inputWithIndicatorEditTextFromXml.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
            inputRow.inputWithIndicatorEditTextFromXml.setRawInputType(InputType.TYPE_CLASS_TEXT)
            inputRow.inputWithIndicatorEditTextFromXml.setHorizontallyScrolling(false)
        } else {
            field.imeOptions?.let {
                inputRow.inputWithIndicatorEditTextFromXml.setImeOptions(it)
            }
        }
        // A focused field only refreshes focus and drops its error. Otherwise, with auto-fill off,
        // the dirty flag follows whether every key item is filled; with auto-fill on it is always
        // true. The flag and the error are then passed to ValueBinder.
        if (inputRow.inputWithIndicatorFromXml.inputWithIndicatorEditTextFromXml.hasFocus()) {
            inputRow.refreshFocus()
            field.error = null
        } else {
            val isDirty =
                if (!(this.stateLazy.value as ExperimentConfig).isAutoFillEnabled) (this.viewModel.state() as AddressEditState).isAllKeyItemFilled else true
            ValueBinder.bind(isDirty, field.error, inputRow)
        }
        ViewUtils5.bindClick(
            ClickDispatchListener(inputRow, this, 41),
            inputRow.contentViewFromXml
        )

        // This step applies only when the last input came from a suggestion or auto-fill. It
        // records the current text length, and for keys the policy allows it moves the cursor
        // after the last character.
        if (candHelper.lastInput == "sug" || candHelper.lastInput == "auto") {
            val edit = inputRow.inputWithIndicatorFromXml.editText
            val length = ApiCallHooks.getEditTextText(
                edit,
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6R4QuW/NeRMunR5k1Ew5XnFl3QV/Gg", null)
            ).length
            this.textLength = length
            if (AddressFieldPolicy.moveCursorToEnd(field.item.key)) {
                val edit = inputRow.inputWithIndicatorFromXml.editText
                val length = ApiCallHooks.getEditTextText(
                    edit,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5KIch+E5zrpsHbqVmM6R4QuW/NeRMunR5k1Ew5XnFl3QV/Gg", null)
                ).length
                inputRow.inputWithIndicatorFromXml.editText.setSelection(length)
            }
        }
        // setFilters replaces the whole filter array, so filters from an earlier bind do not carry
        // over. The max length is applied afterwards.
        inputRow.inputWithIndicatorFromXml.editText.setFilters(arrayOf<InputFilter>(BlankLeadingInputFilter()))
        field.item.maxLength?.let { inputRow.inputWithIndicatorFromXml.setMaxLength(it) }
        textWatcher = FieldTextWatcher(this, field)
        inputRow.inputWithIndicatorFromXml.editText.addTextChangedListener(textWatcher)
        inputRow.inputWithIndicatorFromXml.setOnEditTextFocusChangeListener(
            AddressFocusHandler(this, inputRow, field)
        )
        // With the map experiment off, or for keys other than address, address_detail and
        // unit_floor, only invisible fields become read-only click targets. With the experiment
        // on, those three keys are always made non-focusable, and taps go to the deferred action.
        if (!AddressMapExperiment.isEnabled() || (field.item.key != "address" && field.item.key != "address_detail" && field.item.key != "unit_floor")) {
            if (!field.visible) {
                // Embedded layouts also tint the title with the same themed color used for the
                // read-only text.
                if ((this.stateLazy.value as ExperimentConfig).isEmbedded) {
                    inputRow.titleFromXml.setTextColor(
                        ThemeUtils.resolveColor(
                            R.attr.a0z,
                            inputRow.context
                        )
                    )
                }
                ViewUtils5.reset(inputRow)
                ViewUtils5.bindClick(TaggedClickListener(this, 92), inputRow)
                ViewUtils5.bindClick(
                    TaggedClickListener(this, 93),
                    inputRow.contentViewFromXml
                )
                inputRow.inputWithIndicatorEditTextFromXml.setFocusable(false)
                inputRow.inputWithIndicatorEditTextFromXml.setCursorVisible(false)
                inputRow.inputWithIndicatorEditTextFromXml.setFocusableInTouchMode(false)
                inputRow.inputWithIndicatorEditTextFromXml.setTextColor(
                    ThemeUtils.resolveColor(
                        R.attr.a0z,
                        inputRow.context
                    )
                )
                ViewUtils5.bindClick(
                    TaggedClickListener(this, 95),
                    inputRow.contentViewFromXml.findViewById<View>(R.id.kbw)
                )
            }
        } else {
            val actionLambda = AwS567S0100000_5(this, 677)
            ViewUtils5.reset(this.inputRow)
            val row = this.inputRow
            ViewUtils5.bindClick(TaggedClickListener(actionLambda, 97), row)
            val contentView = this.inputRow.contentViewFromXml
            ViewUtils5.bindClick(TaggedClickListener(actionLambda, 99), contentView)
            this.inputRow.inputWithIndicatorEditTextFromXml.setFocusable(false)
            this.inputRow.inputWithIndicatorEditTextFromXml.setCursorVisible(false)
            this.inputRow.inputWithIndicatorEditTextFromXml.setFocusableInTouchMode(false)
            val bitmapView = this.inputRow.contentViewFromXml.findViewById<View>(R.id.kbw)
            ViewUtils5.bindClick(TaggedClickListener(actionLambda, 100), bitmapView)
        }
        // The decision uses valueText(), not the raw value read earlier, to choose between showing
        // the checkbox and tag and restoring the plain layout.
        val hasValue = NonEmptyStrings.isNonEmpty(field.valueText())
        val contentViewNullable =
            inputRow.contentViewFromXml?.findViewById<View>(R.id.d8e) as? TuxCheckBox
        val sugTagView =
            inputRow.contentViewFromXml?.findViewById<View?>(R.id.yc7) as? TuxTextView

        // The current paddings are saved before the 8dp padding replaces them, so the empty-value
        // branch can put them back.
        if (hasValue) {
            inputRow.inputWithIndicatorBar?.let {
                RtlUtils4.setPadding(
                    it,
                    null,
                    DimensionUtils2.roundPx(DpConverter2.toPx(8)),
                    null,
                    0,
                    21
                )
            }
            inputRow.inputWithIndicatorFromXml?.let {
                savedPaddingTop = it.getPaddingTop()
                savedPaddingBottom = it.getPaddingBottom()
                RtlUtils4.setPadding(
                    it,
                    null,
                    DimensionUtils2.roundPx(DpConverter2.toPx(8)),
                    null,
                    DimensionUtils2.roundPx(DpConverter2.toPx(8)),
                    21
                )
            }
            if (contentViewNullable != null) {
                ViewVisibilityUtils3.showView(contentViewNullable)
                // The zipcode_unknown event goes out once per helper, with geo_2 as sug_type and
                // an empty box name when the key is null.
                if (!zipcodeUnknownReported) {
                    zipcodeUnknownReported = true
                    val argEntries = arrayOf(
                        "sug_type" to "geo_2",
                        "input_box_name" to (field.item.key ?: "")
                    )
                    AddressEditTracker.reportEventAlt(
                        this.viewModel.tracker,
                        "zipcode_unknown",
                        null,
                        mapOfPairs(*argEntries),
                        2
                    )
                }
                ViewUtils5.bindCheckedChange(
                    contentViewNullable,
                    CheckedChangeListener3(this, field)
                )
            }
            if (sugTagView != null) {
                ViewVisibilityUtils3.showView(sugTagView)
                sugTagView.setText(field.valueText())
                // A tap on the tag is sent to a listener built around the checkbox, which is null
                // when the row has no checkbox.
                ViewUtils5.bindClick(TaggedClickListener(contentViewNullable, 91), sugTagView)
            }
        } else {
            // Without a value, the checkbox, the tag and the extra view are hidden. The saved top
            // and bottom paddings are restored, and the bar padding is zeroed.
            ViewVisibilityUtils3.hideView(contentViewNullable)
            ViewVisibilityUtils3.hideView(sugTagView)

            ViewVisibilityUtils3.hideView(inputRow.contentViewFromXml?.findViewById<View>(R.id.kbu))


            val paddingBottom = savedPaddingBottom
            paddingBottom?.let {
                inputRow.inputWithIndicatorFromXml?.let { view ->
                    RtlUtils4.setPadding(view, null, null, null, it, 23)
                }
            }

            val paddingTop = savedPaddingTop
            paddingTop?.let {
                inputRow.inputWithIndicatorFromXml?.let { view ->
                    RtlUtils4.setPadding(view, null, it, null, null, 29)
                }

            }


            inputRow.inputWithIndicatorBar?.let { view ->
                RtlUtils4.setPadding(
                    view,
                    null,
                    0,
                    null,
                    0,
                    21
                )
            }


        }

    }

    /**
     * Only the zipcode field with a known sugType adds has_auto_input=1, has_sug_input=1 and that
     * sugType, without checks. For example, sugType "geo" on zipcode adds all three, while every
     * other case adds nothing here and invokes checkParams instead.
     */
    fun putSugParams(
        params: LaneParams,
        fieldState: AddressFieldState,
        checkParams: () -> Unit,
    ) {
        val sugType = this.viewModel.sugType
        if (sugType != null && fieldState.item.key == "zipcode") {
            params.withNotCheckParam("has_auto_input", 1)
            params.withNotCheckParam("has_sug_input", 1)
            params.withNotCheckParam("sug_type", sugType)
        } else {
            checkParams.invoke()
        }
    }
}
