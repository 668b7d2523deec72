/*
 * Publishes normally from On This Day, prepares the cover, then hands setCover's result to
 * onCoverSet.
 */
package app.ui

import com.ss.android.ugc.gamora.editor.lightening.canvas.forward.onthisday.celebration.component.OnThisDayTemplatePublishComponent

internal fun OnThisDayTemplatePublishComponent.publishNormalCoroutine() {
    publishFromOnThisDay(false)
    prepareCover()
    setCover { success -> onCoverSet(success) }
}
