/*
 * Titled footer item whose title and description both default to empty strings.
 */
package app.ui

data class PcsServiceBioFooterItem(override val title: String = "", val desc: String = ""): TitledItem
