/*
 * One selectable entity: its id, an optional rectangle and an optional source.
 */
package app.ui

import android.graphics.RectF

data class SelectorItem(
    val entityId: String,
    val dataRectF: RectF?,
    val source: String?
)
