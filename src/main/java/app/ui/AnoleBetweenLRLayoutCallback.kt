/*
 * Forwards slot mounting and margin changes from the component framework to an
 * AnoleBetweenLRInteractAssem. mountSlot hands each mounted view to the assem under the fixed 3D
 * foreground slot name and passes the caller's slot name along with it. setContainerMargins acts
 * only when the given slot name is that same foreground slot, and then rewrites the assem's
 * container margins. The lifecycle and focus callbacks do nothing.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.api.component.anole.full.AnoleBetweenLRInteractAssem
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentLayoutModel

class AnoleBetweenLRLayoutCallback(val assem: AnoleBetweenLRInteractAssem) : ComponentCallback {
    override fun onStart() {}
    override fun onStop() {}
    override fun onDestroy() {}
    override fun onRelease() {}

    override fun onWindowFocusChanged(hasFocus: Boolean) {}
    override fun onFocusChanged(isReuse: Boolean) {}

    override fun mountSlot(slotName: String, view: View, layoutModel: AnoleComponentLayoutModel) {
        // The first argument is always the foreground slot name, whatever slotName the caller
        // passed; the caller's name goes second.
        assem.mountSlotView(
            AnoleSlot.TT_FEED_BETWEEN_LEFT_RIGHT_INTERACTIVE_3D_FOREGROUND.slotName,
            slotName,
            view,
            layoutModel
        )
    }

    override fun setContainerMargins(
        slotName: String?,
        marginStart: Int?,
        marginEnd: Int?,
        marginTop: Int?,
        marginBottom: Int?
    ) {
        // Calls for any other slot, including a null slotName, leave the container untouched.
        if (slotName == AnoleSlot.TT_FEED_BETWEEN_LEFT_RIGHT_INTERACTIVE_3D_FOREGROUND.slotName) {
            StringBuilderUtils.log(
                StringBuilderUtils.newStringBuilder().append("changeContainerLayout slotID = ").append(slotName)
            )
            val container = assem.containerView
            // The container must already have MarginLayoutParams, or this cast throws
            // ClassCastException.
            val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
            // A null margin keeps the current value; for example, only marginTop = 8 changes
            // topMargin and leaves the other three as they were.
            marginStart?.let {
                // Each value goes through DpConverter.convert and then DimenUtils3.convert before
                // it is assigned.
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

            // The edited params object is handed back through ViewUtils2.updateLayoutParams once,
            // after all four margins are set.
            ViewUtils2.updateLayoutParams(container, layoutParams)
        }
    }
}
