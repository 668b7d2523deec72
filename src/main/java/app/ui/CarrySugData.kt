/*
 * Mutable holder of chat suggestion settings; every field has a default, so callers can build it
 * empty and set only what they need.
 */
package app.ui

data class CarrySugData(
    var chatSugKey: String = "",
    var chatSugList: List<String> = EmptyList2,
    var onlySugList: Boolean = false,
    var chatSugCarryInLogId: String = "",
    var chatSugCardType: Int = -1,
    var isFirstSug: Boolean = true,
    var isMiddlePageSug: Boolean = false,
    var isHandleInVM: Boolean = false,
    var ignoreFirstSugLocate: Boolean = false,
    var sugMobParams: Map<String, String>? = null
)
