/*
 * Holds the same snapshot as ReadOnlyVisualSearchData without the Tako bubble data and the ability
 * handles, keeping only the item, layout measures, container view and meta entity.
 */
package app.ui

import android.graphics.RectF
import android.util.SizeF
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.feed.model.Aweme

data class ReadOnlyVisualSearchDataV2(
    val isFallbackScene: Boolean,
    val aweme: Aweme?,
    val isAwemeLandscape: Boolean,
    val enterFrom: String,
    val searchPosition: String,
    val currentPosition: Int,
    val playButtonBottom: Int,
    val tagContainerView: FrameLayout?,
    val playerContentSize: SizeF,
    val photoModeRect: RectF?,
    val videoViewPaddingTop: Int,
    val videoViewPaddingStart: Int,
    val metaEntity: VTagInfoMetaEntity?,
)
