/*
 * Applies margin changes to the view of an AnoleSlotHolder when the slot name matches
 * AnoleSlotHolder.SLOT_ID; every other callback is empty. The margins follow the same steps as the
 * other margin callbacks here: each non-null value is converted, assigned, and the params are
 * written back once.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentLayoutModel

class AnoleViewMarginCallback(val holder: AnoleSlotHolder) : ComponentCallback {
    override fun onStart() { }

    override fun onStop() { }

    override fun onDestroy() { }

    override fun onRelease() { }

    override fun onWindowFocusChanged(hasFocus: Boolean) { }

    override fun mountSlot(slotName: String, view: View, layoutModel: AnoleComponentLayoutModel) { }

    override fun onFocusChanged(isReuse: Boolean) { }

    override fun setContainerMargins(
        slotName: String?,
        marginStart: Int?,
        marginEnd: Int?,
        marginTop: Int?,
        marginBottom: Int?,
    ) {
        // Only the holder's fixed SLOT_ID is handled; any other or null slot name is ignored.
        if (slotName == AnoleSlotHolder.SLOT_ID) {
            // The holder's view is read when the call arrives, so it must already be laid out with
            // MarginLayoutParams, or the cast below throws ClassCastException.
            val view = holder.view
            val layoutParams =
                view.layoutParams as ViewGroup.MarginLayoutParams
            // A null argument leaves that margin unchanged; for example, passing only marginEnd =
            // 12 converts and updates marginEnd alone.
            marginStart?.let {
                layoutParams.marginStart = DimenUtils3.convert(DpConverter.convert(it))
            }
            marginEnd?.let {
                layoutParams.marginEnd = DimenUtils3.convert(DpConverter.convert(it))
            }
            marginTop?.let {
                layoutParams.topMargin = DimenUtils3.convert(DpConverter.convert(it))
            }
            marginBottom?.let {
                layoutParams.bottomMargin = DimenUtils3.convert(DpConverter.convert(it))
            }
            // The edited params are handed back to the view after all four optional updates.
            ViewUtils2.updateLayoutParams(view, layoutParams)
        }
    }
}
