/*
 * Turns a layout of ten digit keys, a delete key, a continue key and a grid of suggested amounts
 * into an on-screen keypad that edits an outside EditText. bindInput has to run first: it stores
 * the field, keeps the system keyboard hidden for it, wires the digit and delete keys, disables
 * continue and records the tracking params. setRecommendAmount then fills the grid with one
 * tappable option per amount and reports a show event for each one that carries those params.
 * resetRecommendBackgrounds restores each option's background.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.GridLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.listener.KeyClickListener
import com.bytedance.pipo.ttpay.recharge.network.Amount
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.tiktok.lite.R

class AmountKeypadView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Set by bindInput and stays null until then.
     */
    var inputField: EditText? = null

    init {
        // Inflated in init, before any lazy lookup below can run, so findViewById finds the
        // inflated children.
        LayoutInflater.from(context).inflate(R.layout.d7e, this, true)
    }
    private val digitButton0: KeypadButton by kotlin.lazy { findViewById(R.id.d8n) }
    private val digitButton1: KeypadButton by kotlin.lazy { findViewById(R.id.d8o) }
    private val digitButton2: KeypadButton by kotlin.lazy { findViewById(R.id.d8p) }
    private val digitButton3: KeypadButton by kotlin.lazy { findViewById(R.id.d8q) }
    private val digitButton4: KeypadButton by kotlin.lazy { findViewById(R.id.d8r) }
    private val digitButton5: KeypadButton by kotlin.lazy { findViewById(R.id.d8s) }
    private val digitButton6: KeypadButton by kotlin.lazy { findViewById(R.id.d8t) }
    private val digitButton7: KeypadButton by kotlin.lazy { findViewById(R.id.d8u) }
    private val digitButton8: KeypadButton by kotlin.lazy { findViewById(R.id.d8v) }
    private val digitButton9: KeypadButton by kotlin.lazy { findViewById(R.id.d8w) }
    private val btnDelete: KeypadButton by kotlin.lazy { findViewById(R.id.lh) }
    private val btnContinue: KeypadButton by kotlin.lazy { findViewById(R.id.le) }
    private val recommendContainer: GridLayout by kotlin.lazy { findViewById(R.id.d8x) }

    fun getContinueButton(): KeypadButton = btnContinue
    /**
     * Filled by bindInput in digit order, so a button's list index equals the digit shown on it;
     * it is cleared first so repeated binds do not pile up entries.
     */
    val keyButtons = mutableListOf<KeypadButton>()

    fun setRecommendAmount(amounts: List<Amount>) {
        // An empty list leaves the grid exactly as it was, including any earlier options.
        if (amounts.isEmpty()) return
        // Zero width plus a column weight of 1 lets GridLayout split the row evenly, so with 4
        // amounts each option takes a quarter of the width.
        val width = 0

        val row = recommendContainer
        row.removeAllViews()
        row.setOrientation(LinearLayout.HORIZONTAL)
        ViewVisibilityUtils.show(row)
        // One column per amount puts every option on a single row, so only index 0 skips the gap
        // margin.
        row.setColumnCount(amounts.size)

        for ((index, item) in amounts.withIndex()) {
            val params = GridLayout.LayoutParams().apply {
                this.width = width
                height = -2
                rowSpec = GridLayout.spec(GridLayout.UNDEFINED, -2f)
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
            }
            val pad12 = PixelUtils.toIntPx(DpUtils.dpToPx(12))
            val pad8 = PixelUtils.toIntPx(DpUtils.dpToPx(8))
            val optionView = TuxTextView(row.context).apply {
                layoutParams = params
                setTuxFont(52)
                setTextColorRes(R.attr.a0r)
                text = item.showAmount
                setPadding(0, pad12, 0, pad12)
                gravity = Gravity.CENTER
                setBackgroundResource(R.drawable.aq6)
                // every cell except the first of a row gets a leading gap
                if (index % row.columnCount != 0) {
                    updateViewMargins(pad8)
                }
                val capturedIndex = index
                setOnClickListener(AmountOptionClickListener(item, capturedIndex, this@AmountKeypadView))
            }
            row.addView(optionView)
            val valueStr = "button_${item.value}"
            // Rank is 1-based, so the first amount reports rank 1.
            val rankStr = (index + 1).toString()
            val eventProps = buildMap {
                put("event_type", "show")
                put("option_id", valueStr)
                put("option_type", "amount_selected")
                put("rank", rankStr)
            }.toMutableMap().apply { putAll(extraParams) }
            PipoEventTracker.reportEvent("pipo_option_show", eventProps)
            recommendViews.add(optionView)
        }
    }

    val extraParams = mutableMapOf<String, String>()
    val recommendViews = mutableListOf<TuxTextView>()

    fun bindInput(editText: EditText, pipoEventParams: Map<String, String>) {
        // Replaces, rather than merges, the tracking params from any earlier bind.
        extraParams.clear()
        extraParams.putAll(pipoEventParams)
        keyButtons.clear()
        inputField = editText
        // Stops the system keyboard from opening on focus, so it does not appear alongside this
        // keypad.
        editText.setShowSoftInputOnFocus(false)

        keyButtons.add(digitButton0)
        keyButtons.add(digitButton1)
        keyButtons.add(digitButton2)
        keyButtons.add(digitButton3)
        keyButtons.add(digitButton4)
        keyButtons.add(digitButton5)
        keyButtons.add(digitButton6)
        keyButtons.add(digitButton7)
        keyButtons.add(digitButton8)
        keyButtons.add(digitButton9)

        keyButtons.forEachIndexed { index, button ->
            button.applyConfig { it.text = index.toString() }
            button.setOnClickListener(KeyClickListener(this, editText, button))
        }
        btnDelete.applyConfig {
            it.onClick = {
                val editable = editText.text
                if (editable.isNotEmpty()) {
                    // Removes only the last character; an empty field is left untouched.
                    editable.delete(editable.length - 1, editable.length)
                }
            }
        }
        val deleteShowParams = mutableMapOf("event_type" to "show", "button_id" to "backspace").apply { putAll(pipoEventParams) }
        PipoEventTracker.reportEvent("pipo_button_show", deleteShowParams)
        // Continue starts disabled on every bind; nothing in this view enables it again, and
        // outside code reaches it through getContinueButton.
        btnContinue.applyConfig { it.isEnabled = false }
        val continueShowParams = mutableMapOf("event_type" to "show", "button_id" to "continue").apply { putAll(pipoEventParams) }
        PipoEventTracker.reportEvent("pipo_button_show", continueShowParams)
    }

    fun resetRecommendBackgrounds() {
        // Gives each option the same drawable it got when it was created in setRecommendAmount.
        recommendViews.forEach { tv ->
            tv.setBackgroundResource(R.drawable.aq6)
        }
    }
}
