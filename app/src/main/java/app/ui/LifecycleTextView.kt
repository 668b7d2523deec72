/*
 * A text view that is its own LifecycleOwner, so lifecycle-aware observers can bind to the view
 * itself. The registry is created on first use and follows window attachment: STARTED on attach,
 * DESTROYED on detach.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.bytedance.tux.input.TuxTextView

class LifecycleTextView(context: Context?, attrs: AttributeSet?) :
    TuxTextView(context, attrs, 0),
    LifecycleOwner
{
    @JvmField
    var selected: Boolean = false

    val lifecycleRegistryLazy: Lazy<LifecycleRegistry> = lazy {
        LifecycleRegistry(this)
    }

    private val lifecycleRegistry: LifecycleRegistry
        get() = lifecycleRegistryLazy.value

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Attaching moves observers straight to STARTED; the view never sets RESUMED.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    // Only stores the flag; it does not call View.setSelected or trigger a redraw.
    fun setSelect(select: Boolean) {
        selected = select
    }
}
