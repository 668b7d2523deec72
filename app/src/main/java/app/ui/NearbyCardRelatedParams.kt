package app.ui

/**
 * Card-related parameters of a nearby feed card.
 */
data class NearbyCardRelatedParams(
    val groupId: String,
    val authorId: String,
    val requestId: String,
    val awemeType: String,
    val displayedTitle: String,
    val poiId: String?,
    val collectInfo: String?,
    val isPoiAnchorShown: Boolean,
    val isPoiNameShown: Boolean,
    val isDistanceShown: Boolean,
    val devicePoiLocationRelationship: String,
    val likeCnt: Long,
    val cardPosition: Int,
    val isCache: Int,
    var isPoiNameFolded: Int,
    val geoExpansionType: String?,
    val networkReqTime: Long?
)
