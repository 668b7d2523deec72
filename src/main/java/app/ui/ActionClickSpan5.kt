/*
 * A clickable span that draws without an underline. On tap it passes its tap action, its holder
 * and the holder's view to ActionDispatcher2, with templateData as the supplied data. When no tap
 * action is set, a tap does nothing.
 */
package app.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

internal class ActionClickSpan5(
    val elementHolder: MynaView<*>,
    val clickAction: ActionSheetLegacy?,
    val bindInfo: ItemAnchorImageView?,
    val forConfigValue: ForConfigValue?,
    val longPressAction: ActionSheetLegacy?,
    val templateData: Map<String, Any?>
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        val p = this.clickAction ?: return
        val uz = this.elementHolder
        ActionDispatcher2.dispatch(uz,p,uz.getView()) {
            return@dispatch this.templateData
        }
    }
}
