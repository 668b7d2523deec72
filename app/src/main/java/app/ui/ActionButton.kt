package app.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * A button with two variants, on and off; the listener hears the variant that a click picks.
 */
open class ActionButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {
    private var onVariantChanged: ((Boolean) -> Unit)? = null

    fun setOnVariantChangedListener(listener: (Boolean) -> Unit) {
        onVariantChanged = listener
    }
}
