/*
 * Holds an entry source and user ids, each null by default, typed as MarkerInterfaceA.
 */
package app.ui

data class RepostTimelineListInitData(
    val enterFrom: String? = null,
    val userId: String? = null,
    val userUniqueId: String? = null
) : MarkerInterfaceA
