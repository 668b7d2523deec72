/*
 * Immutable panel state holding a reset color, selected category, one-shot change and guide
 * events, and loading progress.
 */
package app.ui

import android.graphics.Bitmap

data class MagicPanelSceneState(
    val resetColorRes: Int? = null,
    val selectedCategory: String? = null,
    val magicChanged: ConsumeOnce<Unit>? = null,
    val showGuideEvent: ConsumeOnce<Bitmap?>? = null,
    val showLoading: Boolean = false,
    val loadingProgress: Float = 0f
)
