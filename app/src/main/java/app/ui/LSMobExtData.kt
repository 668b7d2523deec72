/*
 * Wraps a nullable PageFinder, which sendEvent hands to EventReporter38.report.
 */
package app.ui

import com.bytedance.android.btm.api.model.PageFinder

public data class LSMobExtData(
    val pageFinder: PageFinder?,
) {
}
