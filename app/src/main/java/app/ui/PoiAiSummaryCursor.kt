package app.ui

// Property order drives equals, hashCode and toString; the public constructor takes another order.
data class PoiAiSummaryCursor private constructor(
    val aiVideoCursor: String?,
    val hasMoreAweme: Int?,
    val awemeIds: List<String>?,
    val poiId: String?,
    val dimensionKey: String?,
    val dataVersion: String?
) {
    /**
     * Arguments are reordered: poiId is second here but fourth in the primary constructor.
     */
    constructor(
        aiVideoCursor: String?,
        poiId: String?,
        hasMoreAweme: Int?,
        dimensionKey: String?,
        dataVersion: String?,
        awemeIds: List<String>?
    ) : this(aiVideoCursor, hasMoreAweme, awemeIds, poiId, dimensionKey, dataVersion)
}
