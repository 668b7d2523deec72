/*
 * Callback that AnoleComponentBase.bindContainer passes when it mounts a slot. Only
 * setContainerMargins does anything: when the slot name equals the owner's getSlotName, it
 * converts each non-null margin and applies it to the container given at construction. The
 * lifecycle, focus and mountSlot callbacks are empty.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentLayoutModel

class AnoleMountCallback2(val owner: AnoleComponentBase, val container: ViewGroup) : ComponentCallback {
    override fun onStart() {}

    override fun onStop() {}

    override fun onDestroy() {}

    override fun onRelease() {}

    override fun onWindowFocusChanged(hasFocus: Boolean) {}

    override fun setContainerMargins(
        slotName: String?,
        marginStart: Int?,
        marginEnd: Int?,
        marginTop: Int?,
        marginBottom: Int?
    ) {
        // The owner's slot name is read at call time, so the match follows the owner's
        // getSlotName, not a copy taken at construction.
        if (slotName == owner.getSlotName()) {
            // The container must carry MarginLayoutParams, or this cast throws ClassCastException.
            val layoutParams = container.layoutParams as ViewGroup.MarginLayoutParams
            // Null margins are skipped and keep their current values; each given value is passed
            // through DpConverter.convert and then DimenUtils3.convert.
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
            // All changed margins are written back in a single update on the container.
            ViewUtils2.updateLayoutParams(container, layoutParams)
        }
    }

    override fun mountSlot(slotName: String, view: View, layoutModel: AnoleComponentLayoutModel) {}

    override fun onFocusChanged(isReuse: Boolean) {}
}
