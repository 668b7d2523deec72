/*
 * Applies one resolved attribute, given as a typed text value, to a live icon view.
 */
package app.livebinding

import binding.AttrResolver
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import text.model.TextValue

internal object IconBinder {
    fun applyIconAttr(key: String, value: TextValue.TypedTextValue, icon: LiveIconView) {
        val attrName = AttrResolver.resolveName(key)
        if (attrName == "iconTint") {
            // The tint is resolved against the view's context and applied, and the method returns
            // at once, so the icon branch never runs.
            val id = AttrResolver.resolveTint(icon.context, value)
            icon.setIconTint(id)
            return
        }

        if (attrName == "icon") {
            // For both attr and drawable types the text is parsed as an integer resource id. Any
            // other type leaves the icon unchanged.
            if (value.type == "attr") {
                val parseInt = CastIntegerProtector.parseInt(value.text)
                icon.setIconAttr(parseInt)
            } else if (value.type == "drawable") {
                val parseInt = CastIntegerProtector.parseInt(value.text)
                icon.setIcon(parseInt)
            }
        }
    }
}
