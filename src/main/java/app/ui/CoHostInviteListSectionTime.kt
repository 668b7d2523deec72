/*
 * Links a timing record to a section; sectionShown is excluded from data-class equality.
 */
package app.ui

data class CoHostInviteListSectionTime(
    val coHostDataTime: CoHostDataTime,
    val itemSection: String?,
) {
    var sectionShown: Boolean = false
}
