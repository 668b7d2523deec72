/*
 * Carries the map key plus an optional visible map window and optional centre as a serializable
 * request.
 */
package app.ui

import com.ss.android.ugc.aweme.placediscovery.param.MapBounds
import java.io.Serializable

data class MapModeCardFeedApiRequest(
    val key: MapKey,
    val mapWindow: MapBounds?,
    val mapCenter: MapCenter?
) : Serializable
