/*
 * Sets an edit text's typeface from its fontType value by mapping the font name to a numeric
 * weight.
 */
package app.livebinding

import android.text.TextUtils
import app.ui.AppThreadUtils
import app.ui.TextStyleHelper
import binding.AttrResolver
import com.bytedance.android.live.design.widget.LiveEditText
import text.model.TextValue

internal object TypefaceBinder {
    fun applyFontType(key: String, value: TextValue.SingleTextValue, editText: LiveEditText) {
        val attrName = AttrResolver.resolveName(key)
        if (attrName != "fontType") return

        val context = AppThreadUtils.getAppContext()
        val name = value.text
        // Only "bold" (700) and "medium" (500) are recognized. Any other name, including null,
        // falls back to 400.
        val weight = when {
            TextUtils.equals(name, "bold") -> 700
            TextUtils.equals(name, "medium") -> 500
            else -> 400
        }
        // The field's current text size is passed in together with the weight and the application
        // context.
        editText.typeface = TextStyleHelper.createTypefaceWithSize(editText.textSize, weight, context)
    }
}
