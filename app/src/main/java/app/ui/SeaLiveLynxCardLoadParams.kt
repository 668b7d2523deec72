/*
 * Immutable load parameters: a card type, a role type and a non-null schema string.
 */
package app.ui

data class SeaLiveLynxCardLoadParams(
    val cardType: Int,
    val roleType: Int,
    val schema: String,
)
