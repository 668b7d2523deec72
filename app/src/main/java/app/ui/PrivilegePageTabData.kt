/*
 * Immutable value of packageId, tabName and perkNum; == compares all three fields, which
 * TabSelectObserver2 relies on.
 */
package app.ui

data class PrivilegePageTabData(
    val packageId: String,
    val tabName: String,
    val perkNum: Int
)
