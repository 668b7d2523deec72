/*
 * Card input field that fills itself from ResultPayload events. Attach and detach each make a
 * guarded EventBus call, and onEvent, marked as a subscriber, writes the payload's formatted
 * expiry into the field and focuses it. bind installs a fresh text watcher, a focus handler
 * carrying tracking parameters and a title tracker.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.pipo.cashier.common.model.cbi.Element
import kotlin.jvm.internal.AwS70S1000000_25
import org.greenrobot.eventbus.EventBus

class CcdcInputView(context: Context) : BaseElementView(context, null, 0) {
    var textWatcher: EditTextWatcher? = null

    var textHasFocus = false
    var focusChange: (Boolean) -> Unit = {}
    var onValueChange: (String) -> Unit = {}
    var afterTextChanged: (text: String) -> Unit = {}

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // runCatching swallows any exception from the EventBus call, so attaching never fails
        // because of it.
        runCatching { EventBus.LIZLLL().LJIJJ(this) }
    }

    override fun onDetachedFromWindow() {
        runCatching { EventBus.LIZLLL().LJJI(this) }
        super.onDetachedFromWindow()
    }

    @SubscribeEvent
    fun onEvent(payload: ResultPayload) {
        val editValue = FormattedValue(payload.expireTime, payload.validDuration)
        // The string template renders FormattedValue through its toString.
        editText.setText("$editValue")
        editText.requestFocus()
    }

    override fun bind(element: Element, rw: ElementActionTarget, name: String, position: Int) {
        super.bind(element, rw, name, position)
        // Removing the old watcher first keeps repeated bind calls from stacking listeners on one
        // EditText.
        textWatcher?.let { editText.removeTextChangedListener(it) }
        val watcher = EditTextWatcher(this, editText)
        textWatcher = watcher
        editText.addTextChangedListener(watcher)

        val tu = EventParams(name, "date", "ccdc_card_info", "ccdc")
        editText.onFocusChangeListener = FocusChangeHandler(this, tu, 1)
        titleViewTracker = AwS70S1000000_25(name, 2)
    }
}
