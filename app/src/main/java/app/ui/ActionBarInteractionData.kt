/*
 * Carries the clicked item, its two positions and its view to handlers.
 */
package app.ui

import android.view.View

public data class ActionBarInteractionData(
    val buttonItem: ActionableCardItem,
    val absolutePosition: Int,
    val bindingPosition: Int,
    val itemView: View
)
