/*
 * Bundles a read-only snapshot of what visual search tag placement reads for one feed item: the
 * Aweme and its orientation, entry and position strings, the player content size and paddings, an
 * optional photo-mode rectangle, Tako bubble data and tag container.
 */
package app.ui

import android.graphics.RectF
import android.util.SizeF
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.ability.IPhotoSlidesAbility
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.search.TakoBubbleStruct
import com.ss.android.ugc.feed.platform.cell.RootCellCommonAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility
import com.ss.android.ugc.feed.platform.cell.interact.InteractRightAreaAttachAbility
import com.ss.android.ugc.feed.platform.panel.playbutton.IPlayButtonAbility

data class ReadOnlyVisualSearchData(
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
    val takoData: TakoBubbleStruct?,
    val videoViewPaddingTop: Int,
    val videoViewPaddingStart: Int,
    val photoSlidesAbility: IPhotoSlidesAbility?,
    val rootCellCommonAbility: RootCellCommonAbility?,
    val interactRightAreaAbility: InteractRightAreaAttachAbility?,
    val interactInfoAreaAbility: InteractInfoAreaAttachAbility?,
    val playButtonAbility: IPlayButtonAbility?,
    val metaEntity: VTagInfoMetaEntity?,
)
