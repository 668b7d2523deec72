/*
 * Navigation bar settings where every field has a default, so NavBarParam() needs no arguments.
 */
package app.ui

data class NavBarParam(
    val navBarTitle: String = "",
    val navBarBkgColor: Int? = null,
    val enableEndAction: Boolean = false,
    val navCreateGroupIconRes: Int? = null,
)
