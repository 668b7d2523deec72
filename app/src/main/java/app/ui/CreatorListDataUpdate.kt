/*
 * A ScrollUpdate carrying creators grouped under pair keys, plus an optional string map and tags.
 */
package app.ui

data class CreatorListDataUpdate(
    val creatorsMap: Map<Pair<String, String>, List<CreatorData>>,
    val newMap: Map<String, String>?,
    val tags: List<String>?
) : ScrollUpdate()
