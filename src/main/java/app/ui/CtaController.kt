/*
 * Contract that CtaGuideComponent uses to bind the CTA view in startExposure, read its render data
 * in onShow and reset it in release.
 */
package app.ui

import android.view.View
import android.view.ViewGroup

interface CtaController {

    fun bindView(aid: String?, anchorView: ViewGroup, orNull: Map<*, *>?, onAction: (Any?) -> Unit, clickHandlerProvider: () -> ((View) -> Unit), listener: ViewExposureListener)
    fun getCtaInfo(): AnchorRenderData?
    fun reset()
}
