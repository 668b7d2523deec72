/*
 * Carries a single source string and is a subtype of AbstractPlaceholder2.
 */
package app.ui

data class OpenTopGuestGamePlayPanel(
    val source: String
) : AbstractPlaceholder2()
