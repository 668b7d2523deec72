/*
 * Serializable paging request for the map card feed, holding an optional recall type, update scope
 * and visible map bounds.
 */
package app.ui

import com.ss.android.ugc.aweme.placediscovery.param.MapBounds

import java.io.Serializable

data class MapDetailCardFeedApiRequest(
    val recallType: Int? = null,
    val updateScene: SearchScope? = null,
    val mapWindow: MapBounds? = null
) : Serializable
