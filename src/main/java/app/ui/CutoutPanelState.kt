package app.ui

import com.ss.ugc.android.editor.base.resource.ResourceItem

/**
 * Immutable panel state, changed through copy; brushSize pairs a size (default 20) with a flag,
 * and each brush mode starts disabled.
 */
data class CutoutPanelState(
    val brushSize: Pair < Int, Boolean > = Pair(20, false),
val curPenStyle: AlignmentMode2 = AlignmentMode2.NULL,
val autoCutoutSelected: Boolean = false,
val enableBrushes: List < Pair < AlignmentMode2, Boolean>> = listOf(
Pair(AlignmentMode2.QUICK_BRUSH, false),
Pair(AlignmentMode2.NORMAL_BRUSH, false),
Pair(AlignmentMode2.ERASER, false)
),
val enableBrushSize: Boolean = false,
val resources: List<ResourceItem> = emptyList(),
val fetchResourcesState: FetchResourcesState = FetchResourcesState.NONE,
)
