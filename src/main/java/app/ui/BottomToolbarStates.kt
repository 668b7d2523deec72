/*
 * Toolbar state whose defaults are a MediaModel built from -1 with empty text, a disabled next
 * button, a visible bar and no CTA text.
 */
package app.ui

import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel

data class BottomToolbarStates(
    val mediaModel: MediaModel = MediaModel(-1).apply { text = "" },
    val isNextButtonEnable: Boolean = false,
    val isShow: Boolean = true,
    val ctaText: String? = null
)
