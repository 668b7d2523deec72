/*
 * Serializable pairing of a POI card with an optional UI style and degrade strategy.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.mapdetail.model.PoiGeneralCard
import java.io.Serializable

data class PoiMapDetailMarker(
    val card: PoiGeneralCard,
    val uiStyle: UiStyle?,
    val degradeStrategy: DegradeStrategy?,
) : Serializable
