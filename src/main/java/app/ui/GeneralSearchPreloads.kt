/*
 * Shares one preload model built with zero and two nulls, and derives two SafeLazy preload results
 * from it, each fed an empty list.
 */
package app.ui

import com.ss.android.ugc.aweme.ab.general.GeneralSearchLynxImagePreloadModel

internal object GeneralSearchPreloads {
    val lynxImagePreloadModel = GeneralSearchLynxImagePreloadModel(0, null, null)

    val imagePreloadA = SafeLazy {
        wrapPreloadModel(lynxImagePreloadModel, listOf())
    }

    val imagePreloadB = SafeLazy {
        // Each returned light preload entry becomes a pair of its url and its size.
        lynxImagePreloadModel.getLightImagePreloads(listOf()).map { event ->
            event.url to event.size
        }
    }
}
