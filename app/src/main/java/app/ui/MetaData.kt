/*
 * Mutable holder of ids, integer types and Long timestamps; every field has a default, so
 * MetaData() builds an empty record.
 */
package app.ui

data class MetaData(
    var type: String? = "",
    var diggType: Int = 0,
    var groupType: Int = 0,
    var nid: String? = "",
    var logId: String? = "",
    var clickTs: Long = 0L,
    var requestTs: Long = 0L,
    var apiState: Int = 0,
    var adapterSetDataTs: Long = 0L,
    var renderedTs: Long = 0L,
)
