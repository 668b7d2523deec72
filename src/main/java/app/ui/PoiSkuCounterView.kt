/*
 * A quantity stepper: plus and minus icons change the count by step, and a text field holds the
 * number. Icon taps set inputQuantity and call commitQuantity(false), which takes the value as is.
 * commitQuantity(true) first clamps to the bounds. Both paths rewrite the text, retint the icons
 * and notify quantityChangeListener only when the value differs from the last one reported.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.ss.android.ugc.aweme.utils.KeyBoardMonitor
import com.ss.android.ugc.tiktok.lite.R
import app.lambda.ViewTouchListener
import kotlin.jvm.internal.AwS253S0000000_22

class PoiSkuCounterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : LinearLayout(context, attrs) {

    val binding: PoiSkuCounterViewBinding by ViewBindingDelegate<PoiSkuCounterViewBinding>(AwS253S0000000_22(6))

    /**
     * Bounds are min 1, max 100 and step 1; nothing in this class changes them.
     */
    private var minQuantity = 1
    private var maxQuantity = 100
    private var step = 1
    var skuId: String = ""
    /**
     * Starts at 0, below minQuantity, so the minus icon does nothing until the quantity is raised.
     */
    var quantity = 0
        private set
    var inputQuantity = 0
    var lastNotifiedQuantity = 0
    var quantityChangeListener: (quantity: Int, skuId: String) -> Unit = { _, _ -> }
    var quantityHitLimitListener: (result: QuantityLimitResult) -> Unit = {}
    var clickProductQuantityListener: () -> Unit = {}
    var isQuantityDirty = false

    init {
        inflate(context, R.layout.eca, this)
        setBackgroundResource(R.drawable.d0x)
        binding.trailingIcon.bindClick {
            clickProductQuantityListener()
            // Because the increase only runs below maxQuantity and step is 1, a tap on 99 reaches
            // 100 and never goes past it.
            if (quantity < maxQuantity) {
                inputQuantity = quantity.plus(step)
                commitQuantity(false)
            }
        }
        binding.leadingIcon.bindClick {
            clickProductQuantityListener()
            if (quantity > minQuantity) {
                inputQuantity = quantity.minus(step)
                commitQuantity(false)
            }
        }
        binding.input.apply {
            setOnTouchListener(ViewTouchListener(this, this@PoiSkuCounterView,3))
            addTextChangedListener(IntInputWatcher(this@PoiSkuCounterView))
            setKeyListener(NoInputKeyListener())
        }
    }

    fun commitQuantity(isEdit: Boolean) {
        if (isEdit) {
            // Clamp to [min, max] and round down to a multiple of step
            if (inputQuantity > maxQuantity) {
                quantity = maxQuantity
                inputQuantity = maxQuantity
                quantityHitLimitListener(QuantityLimitResult(isOverMax = true, isUnderMin = false))
            } else if (inputQuantity < minQuantity) {
                quantity = minQuantity
                inputQuantity = minQuantity
                quantityHitLimitListener(QuantityLimitResult(isOverMax = false, isUnderMin = true))
            } else {
                // With step 1 the rounding changes nothing; with a step of 5, an input of 12 would
                // become 10. inputQuantity keeps the unrounded value here.
                quantity = (inputQuantity / step) * step
                quantityHitLimitListener(QuantityLimitResult(isOverMax = false, isUnderMin = false))
            }
            binding.input.setText(quantity.toString())
            if (binding.input.hasFocus()) {
                // Moves the cursor after the new digits only when the field has focus.
                binding.input.setSelection(quantity.toString().length)
            }
            refreshTint()
            // Committing the same value twice, such as 5 then 5, fires the listener once.
            if (quantity != lastNotifiedQuantity) {
                quantityChangeListener(quantity, skuId)
                lastNotifiedQuantity = quantity
            }
        } else {
            // No clamping on this path, so callers must keep inputQuantity within the bounds, as
            // the icon handlers do.
            quantity = inputQuantity
            quantityHitLimitListener(QuantityLimitResult(isOverMax = false, isUnderMin = false))
            binding.input.setText(quantity.toString())
            if (binding.input.hasFocus()) {
                binding.input.setSelection(quantity.toString().length)
            }
            refreshTint()
            if (quantity != lastNotifiedQuantity) {
                quantityChangeListener(quantity, skuId)
                lastNotifiedQuantity = quantity
            }
        }

    }

    /**
     * If either theme colour attribute fails to resolve, it returns and leaves both tints
     * unchanged.
     */
    fun refreshTint() {
        val disabledColor =
            ThemeAttrResolver2.resolveColorAttr(R.attr.a0z, context) ?: return
        val enabledColor =
            ThemeAttrResolver2.resolveColorAttr(R.attr.a0r, context) ?: return

        // At quantity 1, minus is tinted disabled and plus enabled; at 100 it is the reverse.
        binding.trailingIcon.setTintColor(
            if (quantity >= maxQuantity)
                disabledColor
            else
                enabledColor
        )
        binding.leadingIcon.setTintColor(
            if (quantity <= minQuantity)
                disabledColor
            else
                enabledColor
        )
    }

    val inputView: EditText get() = binding.input

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Each attach creates a new KeyBoardMonitor; if the context has no host activity, none is
        // registered.
        context.findHostActivity()?.let {
            KeyBoardMonitor(it).attach(this, KeyboardVisibilityListener5(this))
        }
    }
}
