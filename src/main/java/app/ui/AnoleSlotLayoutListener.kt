/*
 * Forwards slot layout updates to a commerce slot component and moves that component's container
 * view by new margins. Margin changes are handled only when the slot id equals the component's
 * panel name. Each present margin goes through DpConverter2.toDp and then DimensionUtils2.toPx
 * before it is written, and ViewUtils5 then applies the params. The other lifecycle callbacks do
 * nothing.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.api.component.anole.base.CommerceBaseSlotComponent
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentLayoutModel

class AnoleSlotLayoutListener(
    private val component: CommerceBaseSlotComponent
) : ComponentCallback {
    override fun updateLayout(slotId: String?, view: View?, layoutModel: AnoleComponentLayoutModel?) {
        component.updateLayout(component.panelName, slotId, view, layoutModel)
    }

    override fun onContainerLayoutChange(slotId: String?, marginStart: Int?, marginEnd: Int?, marginTop: Int?, marginBottom: Int?) {
        if (slotId != component.panelName) return

        // The message is built but not written anywhere
        "changeContainerLayout slotID = $slotId"

        val containerView = component.containerView
        // The cast throws ClassCastException if the container's layout params are not margin
        // params.
        val layoutParams = containerView.layoutParams as ViewGroup.MarginLayoutParams

        // A null margin leaves the current value untouched.
        marginStart?.let {
            layoutParams.marginStart = DimensionUtils2.toPx(DpConverter2.toDp(it))
        }
        marginEnd?.let {
            layoutParams.marginEnd = DimensionUtils2.toPx(DpConverter2.toDp(it))
        }
        marginTop?.let {
            layoutParams.topMargin = DimensionUtils2.toPx(DpConverter2.toDp(it))
        }
        marginBottom?.let {
            layoutParams.bottomMargin = DimensionUtils2.toPx(DpConverter2.toDp(it))
        }

        ViewUtils5.applyMargins(containerView, layoutParams)
    }

    override fun onVisibilityChanged(visible: Boolean) {}
    override fun onFocusChanged(focused: Boolean) {}
    override fun onAttach() {}
    override fun onDetach() {}
    override fun onPause() {}
    override fun onDestroy() {}
}
