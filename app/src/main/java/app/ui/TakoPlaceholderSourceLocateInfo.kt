/*
 * Groups two optional Int values, both null by default, compared by value.
 */
package app.ui

data class TakoPlaceholderSourceLocateInfo(
    val indexOfSameComponent: Int? = null,
    val prefixCharCountOfComponent: Int? = null
)
