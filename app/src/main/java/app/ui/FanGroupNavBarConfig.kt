/*
 * Serializable nav bar settings: an optional background color and middle text that defaults to
 * empty.
 */
package app.ui

import java.io.Serializable

data class FanGroupNavBarConfig(
    var bgColor: Int? = null,
    var middleText: String = ""
) : Serializable
