/*
 * Serializable navigation component record; after construction only tabName and tabMark can
 * change.
 */
package app.ui

import java.io.Serializable

data class NavigationComponentInfo(
    val instanceId: String?,
    var tabName: String?,
    var tabMark: String?,
    val isNeedAnchored: Boolean,
    val canShowInScreen: Boolean,
    val onScreenIndex: Int,
) : Serializable
