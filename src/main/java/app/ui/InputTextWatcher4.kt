/*
 * InputTextWatcher holds a source view, a target and a kind fixed at construction, and kind picks
 * the handler. Only afterTextChanged does work, since every beforeTextChanged and onTextChanged
 * handler is empty. Kind 0 runs the text through the target view model's formatter, keeps the
 * cursor in place and resets validation. Kinds 1 and 2 copy a typed quantity into a SKU panel view
 * model, but only while the input is focused, and store 0 when it is empty. Kind 3 clears
 * identity-field errors, and when the text is emptied it restores the placeholder and reports an
 * event.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.address.identity.AddressIdentityAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfoPanel
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuCounterReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuPanelBaseReusedAssem
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelCounterWidget
import kotlin.jvm.internal.AwS120S0101000_18
import kotlin.jvm.internal.AwS31S0010000_18
import kotlin.jvm.internal.AwS580S0100000_18

class InputTextWatcher : TextWatcher {

    // 实例属性
    @JvmField
    var source: Any? = null
    /**
     * kind cannot change after construction, while source and target may be reassigned; each
     * handler casts them on every call.
     */
    @JvmField
    val kind: Int
    @JvmField
    var target: Any? = null

    // 构造函数，接收参数
    constructor(source: Any?, target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
        this.source = source
    }

    // 实现 TextWatcher 接口的方法，当文本改变后调用
    override fun afterTextChanged(editable: Editable?) {
        when (kind) {
            0 -> onAfterTextChanged(editable, this) // 文本改变后的处理逻辑
            1 -> handleAfterTextChanged(editable, this) // 另一种文本改变后的处理逻辑
            2 -> updateQuantityText(editable, this) // 更新数量文本
            3 -> handleQuantityAfterTextChanged(editable, this) // 处理身份信息文本改变后的逻辑
        }
    }

    // 当文本改变前调用
    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> beforeTextChangeHandler(sequence, start, count, after, this) // 文本改变前的处理逻辑
            1 -> beforeHandleTextChanged(sequence, start, count, after, this) // 另一种文本改变前的处理逻辑
            2 -> beforeQuantityChange(sequence, start, count, after, this) // 数量改变前的处理逻辑
            3 -> beforeQuantityTextChange(sequence, start, count, after, this) // 身份信息文本改变前的处理逻辑
        }
    }

    // 当文本改变时调用
    override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> onTextChangedHandler(sequence, start, before, count, this) // 文本改变时的处理逻辑
            1 -> onHandleTextChanged(sequence, start, before, count, this) // 另一种文本改变时的处理逻辑
            2 -> updateQuantityOnTextChange(sequence, start, before, count, this) // 数量改变时的处理逻辑
            3 -> handleQuantityTextOnTextChange(sequence, start, before, count, this) // 身份信息文本改变时的处理逻辑
        }
    }

    /**
     * Nothing happens when target is null. The cursor end and focus are read from the EditText
     * before the formatted result is applied.
     */
    private fun onAfterTextChanged(editable: Editable?, watcher: InputTextWatcher) {
        val listener = watcher.target as TextInputListener?
        if (listener != null) {
            val selectionEnd = (watcher.source as EditText).selectionEnd
            val hasFocus = (watcher.source as EditText).hasFocus()
            val viewModel = listener as TextInputViewModel
            val formattedViewModel = viewModel as FormattedInputViewModel
            val text = editable!!.toString()
            // 格式化输入，格式化结果与原文本不同时修正光标位置
            val formatter = formattedViewModel.formatter
            val result = formatter.format(text)
            val formatted = result.formattedText()
            // The cursor is moved only when formatting changed the text, and computeSelection maps
            // the old cursor offset in the raw text onto the formatted text.
            if (result.formattedText() != text) {
                result.updateSelection(formatter.computeSelection(selectionEnd, text, formatted))
            }
            formattedViewModel.applyFormatResult(result)
            // Validation state goes back to 0 on every edit, whether or not formatting changed
            // anything.
            formattedViewModel.validationState.setValue(0)
            // This extra step runs only when the text was already in formatted form and the config
            // value is 2.
            if (text == result.formattedText() && (InputFormatSetting.config.value as Number).toInt() == 2) {
                val state = formattedViewModel.inputState
                AwS580S0100000_18(formattedViewModel, 792).invoke(state.content)
            }
            // The focus captured before formatting is passed into the state update.
            viewModel.updateState(viewModel.inputState, AwS31S0010000_18(hasFocus, 14))
        }
    }

    private fun handleAfterTextChanged(editable: Editable?, watcher: InputTextWatcher) {
        (watcher.target as SkuPanelCounterWidget).getPanelViewModel().previousState =
            (watcher.target as SkuPanelCounterWidget).getPanelViewModel().currentState()
        // Edits made while unfocused stop here, so they neither raise inputChangeCount nor change
        // the quantity.
        if (!(watcher.source as EditText).isFocused) {
            return
        }
        (watcher.target as SkuPanelCounterWidget).inputChangeCount++
        val text = editable?.toString()
        if (text != null && text.length != 0) {
            // Text that the parser cannot turn into a number (it returns null) becomes a quantity
            // of 0.
            val quantity = NumberParser.toIntOrNull(text) ?: 0
            val widget = watcher.target as SkuPanelCounterWidget
            widget.withState(widget.getPanelViewModel(), AwS120S0101000_18(quantity, watcher.target as SkuPanelCounterWidget, 4))
            // 光标移到文本末尾
            val editText = watcher.source as EditText
            val currentText = TextAccessProxy.getText(
                editText,
                CallSiteToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5LATlr0v2Khs74snINyJPPe4Oz0CzdNdG7y2bnfoOPzfnkzycQ==",
                    null
                )
            )
            // Puts the cursor at the end of the current text, or at 0 if the text is null.
            editText.setSelection(currentText?.length ?: 0)
            return
        }
        (watcher.target as SkuPanelCounterWidget).getPanelViewModel().updateQuantity(0, QuantityChangeFlags(true, false))
    }

    /**
     * Same flow as handleAfterTextChanged, but the target is a SkuCounterHost cast to the reused
     * assems. The focus check uses the counter's own EditText, while the cursor is still moved on
     * source.
     */
    private fun updateQuantityText(editable: Editable?, watcher: InputTextWatcher) {
        (watcher.target as SkuCounterHost as SkuPanelBaseReusedAssem).viewModel.previousState =
            (watcher.target as SkuCounterHost as SkuPanelBaseReusedAssem).viewModel.currentState()
        if (!(watcher.target as SkuCounterHost as SkuCounterReusedAssem).getCounterEditText().isFocused) {
            return
        }
        (watcher.target as SkuCounterHost as SkuCounterReusedAssem).inputChangeCount++
        val text = editable?.toString()
        if (text != null && text.length != 0) {
            val quantity = NumberParser.toIntOrNull(text) ?: 0
            val host = watcher.target as SkuCounterHost
            val updateBlock = AwS120S0101000_18(quantity, host, 16)
            // Unlike kind 1, the state block is run through StateHelper on the assem's view model.
            StateHelper.withState((host as SkuPanelBaseReusedAssem).viewModel, updateBlock)
            // 光标移到文本末尾
            val editText = watcher.source as EditText
            val currentText = TextAccessProxy.getText(
                editText,
                CallSiteToken(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KO+rbJLD2SDodnumb/RY5LATlr0r1K0lrfvMGj7bE74A3MbN3g8RTHMa6Jw=",
                    null
                )
            )
            editText.setSelection(currentText?.length ?: 0)
            return
        }
        (watcher.target as SkuCounterHost as SkuPanelBaseReusedAssem).viewModel.updateQuantity(0, QuantityChangeFlags(true, false))
    }

    private fun handleQuantityAfterTextChanged(editable: Editable?, watcher: InputTextWatcher) {
        // The error and validation status are cleared on every edit, before the empty-text check.
        val formController = (watcher.target as AddressIdentityAssem).formController()
        if (formController != null) {
            formController.setErrorShown(false)
        }
        val inputField = (watcher.target as AddressIdentityAssem).inputField
        if (inputField != null) {
            inputField.setValidationStatus(0)
        }
        // 文本为空时恢复占位文案并上报
        if (editable == null || editable.length == 0) {
            val placeholderField = (watcher.target as AddressIdentityAssem).inputField
            if (placeholderField != null) {
                val placeholderText: String?
                if (PlaceholderExperiment.isEnabled()) {
                    placeholderText = (watcher.source as IdentityInfoPanel).placeholderText
                } else {
                    val option = (watcher.target as AddressIdentityAssem).selectedOption
                    placeholderText = option?.hint ?: ""
                }
                placeholderField.setPlaceholderText(placeholderText)
            }
            val trackField = (watcher.target as AddressIdentityAssem).inputField
            if (trackField != null) {
                // The event is reported only when the field has been emptied and the input field
                // exists.
                EventTrackHelper.report(
                    trackField,
                    IdentityInputEvent(),
                    AwS580S0100000_18(watcher.target as AddressIdentityAssem, 1000)
                )
            }
        }
    }

    private fun beforeTextChangeHandler(sequence: CharSequence?, start: Int, count: Int, after: Int, watcher: InputTextWatcher) {
    }

    private fun beforeHandleTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int, watcher: InputTextWatcher) {
    }

    private fun beforeQuantityChange(sequence: CharSequence?, start: Int, count: Int, after: Int, watcher: InputTextWatcher) {
    }

    private fun beforeQuantityTextChange(sequence: CharSequence?, start: Int, count: Int, after: Int, watcher: InputTextWatcher) {
    }

    private fun onTextChangedHandler(sequence: CharSequence?, start: Int, before: Int, count: Int, watcher: InputTextWatcher) {
    }

    private fun onHandleTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int, watcher: InputTextWatcher) {
    }

    private fun updateQuantityOnTextChange(sequence: CharSequence?, start: Int, before: Int, count: Int, watcher: InputTextWatcher) {
    }

    private fun handleQuantityTextOnTextChange(sequence: CharSequence?, start: Int, before: Int, count: Int, watcher: InputTextWatcher) {
    }
}
