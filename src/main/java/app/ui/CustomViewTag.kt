/*
 * Stores the tag string on a view under a fixed key, ignoring data.
 */
package app.ui

import android.view.View

data class CustomViewTag(
    val tag: String,
) : ViewTagModifier {
    override fun applyTag(view: View, data: UrlModel) {
        view.setTag(50331663, tag)
    }

    override fun toString(): String = "CustomTag(tag=$tag)"
}
