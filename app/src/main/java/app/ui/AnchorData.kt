/*
 * Immutable record of anchor lists and names; every field defaults empty; implements Marker.
 */
package app.ui

data class AnchorData(
    val propLinkedAnchors: List<String> = emptyList(),
    val propAnchors: List<String> = emptyList(),
    val mvName: String = "",
    val activityAnchor: String = "",
    val allAnchors: List<String> = emptyList()
) : Marker
