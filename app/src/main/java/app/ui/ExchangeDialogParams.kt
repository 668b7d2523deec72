/*
 * Carries the title, message, button and check-box labels, icon choices and cancelability for one
 * dialog as a value object. Equality and hashing cover every constructor value plus
 * customMessageView and ignoreSuppress, so two instances built from the same inputs compare equal.
 */
package app.ui

import android.view.View

class ExchangeDialogParams(val title: String = "",
                           var message: String = "",
                           val cancel: Int = 0,
                           val confirm: Int = 0,
                           val checkBoxText: Int = 0,
                           val showCheckBox: Boolean = false,
                           val icon: Boolean = true,
                           val dialogCancelable: Boolean = false,
                           val imageResource: IconImageResource? = null,
                           val iconDrawableRes: Int? = null
                           ) {

    /**
     * Set after construction. Because this field and message are mutable and both feed hashCode,
     * changing either while the instance is a key in a hash map or set leaves it in a stale
     * bucket.
     */
    var customMessageView: View? = null
    /**
     * A read-only value fixed to false, so it is the same for every instance, yet it still takes
     * part in equals, hashCode and toString.
     */
    val ignoreSuppress: Boolean? = false
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExchangeDialogParams) return false

        if (title != other.title) return false
        if (message != other.message) return false
        if (cancel != other.cancel) return false
        if (confirm != other.confirm) return false
        if (checkBoxText != other.checkBoxText) return false
        if (showCheckBox != other.showCheckBox) return false
        if (icon != other.icon) return false
        if (customMessageView != other.customMessageView) return false
        if (ignoreSuppress != other.ignoreSuppress) return false
        if (dialogCancelable != other.dialogCancelable) return false
        if (imageResource != other.imageResource) return false
        if (iconDrawableRes != other.iconDrawableRes) return false

        return true
    }

    /**
     * Combines the fields with the usual multiplier of 31, in the same order as equals. The Int
     * labels are added directly, and each nullable field adds 0 when null, so a null
     * iconDrawableRes and a value of 0 contribute the same.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + cancel
        result = 31 * result + confirm
        result = 31 * result + checkBoxText
        result = 31 * result + showCheckBox.hashCode()
        result = 31 * result + icon.hashCode()
        result = 31 * result + (customMessageView?.hashCode() ?: 0)
        result = 31 * result + (ignoreSuppress?.hashCode() ?: 0)
        result = 31 * result + dialogCancelable.hashCode()
        result = 31 * result + (imageResource?.hashCode() ?: 0)
        result = 31 * result + (iconDrawableRes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ExchangeDialogParams(title=$title, message=$message, cancel=$cancel, confirm=$confirm, " +
            "checkBoxText=$checkBoxText, showCheckBox=$showCheckBox, icon=$icon, " +
            "customMessageView=$customMessageView, ignoreSuppress=$ignoreSuppress, " +
            "setDialogCancelable=$dialogCancelable, imageResource=$imageResource, " +
            "iconDrawableRes=$iconDrawableRes)"
    }
}
