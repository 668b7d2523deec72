/*
 * Groups the idea and title inspiration items with their text labels.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.edit.InspirationItemData

data class InspirationDataResult(
    val ideaInspirations: MutableList<InspirationItemData>,
    val titleInspirations: MutableList<InspirationItemData>,
    val labels: MutableList<String>
)
