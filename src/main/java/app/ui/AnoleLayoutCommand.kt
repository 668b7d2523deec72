/*
 * Bundles a container view, the content view to place in it, its display info and the layout model
 * to apply.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentLayoutModel

data class AnoleLayoutCommand(
    val containerView: ViewGroup,
    val contentView: View,
    val displayInfo: AnoleDisplayInfo,
    val layout: AnoleComponentLayoutModel
)
