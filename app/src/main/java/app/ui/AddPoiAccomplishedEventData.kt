package app.ui

/**
 * Data of the event sent once a POI has been added.
 */
public data class AddPoiAccomplishedEventData(
    public val poiID: String,
    public val poiName: String,
    public val aid: String,
)
