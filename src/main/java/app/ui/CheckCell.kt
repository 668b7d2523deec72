/*
 * Base for cell accessories that show a compound button inside a LoadingContainer, with subclasses
 * supplying the button. The initial checked state comes from the android:checked attribute of the
 * TuxTextCell style, defaulting to false. setCellState swaps the button for the spinner while
 * loading, and the checked getter and setter act on the button directly.
 */
package app.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CompoundButton
import com.ss.android.ugc.aweme.app.R.styleable
import com.ss.android.ugc.tiktok.lite.R

abstract class CheckCell(context: Context, attrs: AttributeSet) : Accessory() {
    @JvmField
    var interceptToggleListener: (() -> Boolean)? = null
    /**
     * createCompoundButton is called while this base constructor runs, before the subclass's own
     * properties are initialized, so an override must not rely on them.
     */
    val loadingContainer: LoadingContainer<CompoundButton> = LoadingContainer(context, attrs) {
        createCompoundButton(context, attrs)
    }

    /**
     * This runs after loadingContainer is built, in declaration order, so checked(checked) already
     * has a button to act on.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, styleable.TuxTextCell, R.attr.yb, 0)
        val checked = ta.getBoolean(styleable.TuxTextCell_android_checked, false)
        ta.recycle()
        checked(checked)
    }

    final override val rootView: View
        get() = loadingContainer.container

    /**
     * Only enables or disables the button; the spinner is left as it is.
     */
    final override fun removeProgress(enabled: Boolean) {
        loadingContainer.content.isEnabled = enabled
    }

    final override fun setCellState(loading: Boolean) {
        val container = loadingContainer
        // While loading the button keeps its space but is hidden behind the spinner
        container.content.visibility = if (loading) View.INVISIBLE else View.VISIBLE
        // The spinner is GONE rather than INVISIBLE when idle, so it takes no space.
        container.spinner.visibility = if (!loading) View.GONE else View.VISIBLE
    }

    fun checked(): Boolean {
        return loadingContainer.content.isChecked
    }

    fun checked(checked: Boolean) {
        loadingContainer.content.isChecked = checked
    }

    /**
     * The callback is stored here and passed to the button only when the button implements
     * InterceptToggleListener.
     */
    fun setInterceptToggleListener(listener: () -> Boolean) {
        val view = loadingContainer.content
        if (view is InterceptToggleListener) {
            view.setInterceptToggleListener(listener)
        }
        this.interceptToggleListener = listener
    }

    abstract fun createCompoundButton(context: Context, attrs: AttributeSet): CompoundButton

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        val view: View = loadingContainer.content
        // A CompoundButton toggles before its click listener runs, so checked() reports the new
        // state. Setting the state through checked(Boolean) does not trigger this callback.
        view.setOnClickListener {
            listener.onCheckedChanged(loadingContainer.content, checked())
        }
    }
}
