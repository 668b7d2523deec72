/*
 * Action that makes handleAction post an upsert event for the item's board, with an optional
 * bitmap.
 */
package app.ui

import android.graphics.Bitmap

data class AddBoard(
    val item: AiSummaryItem,
    val bitmap: Bitmap?,
) : TextStylePanelBase()
