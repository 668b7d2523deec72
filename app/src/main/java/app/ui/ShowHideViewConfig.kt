/*
 * Groups the views shown together with the time their showing began.
 */
package app.ui

import android.view.View

data class ShowHideViewConfig(
    val views: List<View>,
    val showStartTime: Long
)
