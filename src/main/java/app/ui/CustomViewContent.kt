/*
 * A content holder wrapping a View. View keeps identity equals, so two holders are equal only when
 * they wrap the same view object.
 */
package app.ui

import android.view.View

class CustomViewContent(val customView: View) : Callback2 {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomViewContent) return false

        if (customView != other.customView) return false

        return true
    }

    override fun hashCode(): Int {
        return customView.hashCode()
    }

    override fun toString(): String {
        return "CustomViewContent(customView=$customView)"
    }


}
