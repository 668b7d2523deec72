/*
 * Bundles what is needed to show one operation-state item: context, message state, status, icon,
 * text, animation flags and three callbacks that take a string and the status. It is a
 * hand-written value class, and its equality, hash and toString cover all eleven properties.
 * fadeOutAnim is not a constructor parameter.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon

class OperationStateParam(
    val context: Context,
    val state: PublicAreaMessageCommon.OperationState?,
    val status: OperationState,
    val iconDrawable: StatefulShapeDrawable?,
    val iconContent: CharSequence?,
    val fadeInAnim: Boolean,
    val dismissAfterClick: Boolean,
    val clickListener: ((String, OperationState) -> Unit)?,
    val showListener: ((String, OperationState) -> Unit)?,
    val dismissListener: ((String, OperationState) -> Unit)?,
) {
    /**
     * Always true, so it never makes two instances differ in equals or hashCode.
     */
    val fadeOutAnim: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperationStateParam) return false

        if (context != other.context) return false
        if (state != other.state) return false
        // status is compared by reference, unlike the other fields, so two equal but distinct
        // status objects make the params unequal.
        if (status !== other.status) return false
        if (iconDrawable != other.iconDrawable) return false
        if (iconContent != other.iconContent) return false
        if (fadeInAnim != other.fadeInAnim) return false
        if (fadeOutAnim != other.fadeOutAnim) return false
        if (dismissAfterClick != other.dismissAfterClick) return false
        // Callbacks are compared with equals; separately created lambdas are usually distinct
        // objects, so params built with fresh lambdas normally compare unequal.
        if (clickListener != other.clickListener) return false
        if (showListener != other.showListener) return false
        if (dismissListener != other.dismissListener) return false

        return true
    }

    /**
     * Same 31-multiplier scheme over the same fields as equals, with nulls counted as 0.
     */
    override fun hashCode(): Int {
        var result = context.hashCode()
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (iconDrawable?.hashCode() ?: 0)
        result = 31 * result + (iconContent?.hashCode() ?: 0)
        result = 31 * result + fadeInAnim.hashCode()
        result = 31 * result + fadeOutAnim.hashCode()
        result = 31 * result + dismissAfterClick.hashCode()
        result = 31 * result + (clickListener?.hashCode() ?: 0)
        result = 31 * result + (showListener?.hashCode() ?: 0)
        result = 31 * result + (dismissListener?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OperationStateParam(context=$context, state=$state, status=$status, iconDrawable=$iconDrawable, iconContent=$iconContent, fadeInAnim=$fadeInAnim, fadeOutAnim=$fadeOutAnim, dismissAfterClick=$dismissAfterClick, clickListener=$clickListener, showListener=$showListener, dismissListener=$dismissListener)"
    }

}
