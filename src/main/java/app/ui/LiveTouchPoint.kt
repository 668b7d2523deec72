/*
 * Holds one touch point's raw and typed metadata, optional entry data, log extras and style.
 */
package app.ui

data class LiveTouchPoint<E : TouchPointMeta, J : Marker>(
    val rawMetaDataStr: String,
    val logExtra: Map<String, String>,
    val tpName: String,
    val entryData: J?,
    val metaData: E,
    val styleId: Long,
    val styleName: String
)
