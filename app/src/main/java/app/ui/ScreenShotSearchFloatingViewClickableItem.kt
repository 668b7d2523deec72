/*
 * Describes one action in the screenshot floating view: its name, drawable and string resource
 * ids, and the ScreenShotActionListener it calls.
 */
package app.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ScreenShotSearchFloatingViewClickableItem(
    val itemName: String,
    @param:DrawableRes val iconRes: Int,
    @param:StringRes val textRes: Int,
    val itemCallback: ScreenShotActionListener
)
