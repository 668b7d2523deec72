package app.ui

import android.view.View
import com.ss.android.ugc.aweme.model.ManagementPagePaidVideo

/**
 * Request to show a popup window for a paid video next to an anchor view.
 */
data class PopupWindowEvent(
    val video: ManagementPagePaidVideo,
    val anchor: View,
    val xOffset: Int,
    val yOffset: Int
)
