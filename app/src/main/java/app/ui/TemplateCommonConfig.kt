/*
 * Configuration holding a click callback that receives the clicked View, usable as a
 * ChannelSource.
 */
package app.ui

import android.view.View
import kotlin.Unit

data class TemplateCommonConfig(
    val onClick: (View) -> Unit
) :
    ChannelSource
