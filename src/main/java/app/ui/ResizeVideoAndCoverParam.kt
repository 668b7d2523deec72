/*
 * Immutable holder grouping the context, adaption ability, aweme and the video, cover and player
 * views; every field may be null.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.feed.platform.cell.component.adaption.CellAdaptionComponentAbility

data class ResizeVideoAndCoverParam(
    val context : Context?,
    val adaptionComponent: CellAdaptionComponentAbility?,
    val aweme: Aweme?,
    val videoView: View?,
    val coverView : View?,
    val playerView : FrameLayout?,
)
