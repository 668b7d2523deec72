/*
 * Layout change listener whose behavior is picked by kind, with four untyped captures that each
 * branch casts to what it expects. Kind 0 keeps a title panel's state and padding in step with the
 * observed view's height. Kind 1 refits a song name's text whenever the width changes or the mix
 * icon flag is zero. Kind 2 runs once on the next layout to measure the space a relation label has
 * and bind the label with it.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.title.assem.TitlePanelSheetAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicShareToEditAssem
import com.ss.android.ugc.aweme.relation.label.RelationLabelTextView

class LayoutChangeDispatcher3(
    @JvmField var capture0: Any?,
    @JvmField var capture1: Any?,
    @JvmField var capture2: Any?,
    @JvmField var capture3: Any?,
    @JvmField val kind: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        when (kind) {
            0 -> run {
                @Suppress("UNCHECKED_CAST")
                val TitlePanelSheetAssem = capture0 as TitlePanelSheetAssem
                @Suppress("UNCHECKED_CAST")
                val panelView = capture1 as PanelView
                @Suppress("UNCHECKED_CAST")
                val view = capture2 as View
                @Suppress("UNCHECKED_CAST")
                val video = capture3 as FrameLayout?
                val h = bottom - top
                // Only height changes matter here; a layout that keeps the same height does
                // nothing.
                if (h == oldBottom - oldTop) return@run
                val root = TitlePanelSheetAssem.rootVM()
                // The new height is written to the panel state only when it differs, which avoids
                // an identical state update.
                if ((root.state as PanelState21).showStatusBar != h) root.setState { copy(showStatusBar = h) }
                val bottomPadding = panelView.getPaddingBottom()
                // Bottom padding follows the second view: its height when visible, otherwise 0.
                val newBottomPadding = if (view.getVisibility() == View.VISIBLE) view.getHeight() else 0
                if (bottomPadding != newBottomPadding) {
                    PaddingUtils.setPaddingBottom(newBottomPadding, panelView)
                    panelView.requestLayout()
                }
                // A video container whose height is 0 takes the panel height minus the bottom
                // padding. Example: panel 800 and padding 120 give 680, and it is laid out again
                // only if not GONE.
                if (video != null && video.getLayoutParams().height == 0) {
                    val minHeight = panelView.getHeight() - newBottomPadding
                    if (video.getLayoutParams().height != minHeight) {
                        video.getLayoutParams().height = minHeight
                        if (video.getVisibility() != View.GONE) video.requestLayout()
                    }
                }
            }
            1 -> run {
                @Suppress("UNCHECKED_CAST")
                val songAssem = capture0 as MusicShareToEditAssem
                @Suppress("UNCHECKED_CAST")
                val songListProgressLayout = capture1 as RingProgressView2
                @Suppress("UNCHECKED_CAST")
                val songName = capture2 as TuxTextView
                @Suppress("UNCHECKED_CAST")
                val musicMixInfoLayout = capture3 as TuxIconView
                val TuxIconView = (songAssem.musicDetailVM().state as MusicEditState).showMixIcon
                // Refit is skipped only when the mix icon flag is non-zero and the width is
                // unchanged; with the flag at 0, every layout change refits.
                if (TuxIconView != 0 && right - left == oldRight - oldLeft) return@run
                if (v == null) return@run
                // Any exception while fitting the text is swallowed by runCatching.
                runCatching {
                    if (StudioMusicDetailOpt.isInteractionOptEnabled()) {
                        songAssem.fitTextToWidth(v, songListProgressLayout, songName)
                    } else {
                        songAssem.fitTextToWidth(v, musicMixInfoLayout, songName)
                    }
                }
            }
            2 -> run {
                // Removed first so the work runs once; a null view throws here.
                v!!.removeOnLayoutChangeListener(this)
                @Suppress("UNCHECKED_CAST")
                val TextView = capture0 as RelationLabelTextView
                @Suppress("UNCHECKED_CAST")
                val RelationLabelMeta = capture1 as RelationLabelMeta
                @Suppress("UNCHECKED_CAST")
                val RelationLabelExtra = capture2 as RelationLabelExtra?
                @Suppress("UNCHECKED_CAST")
                val function = capture3 as () -> Unit
                // Available width is the view width minus start and end padding minus 5 converted
                // to pixels. Example: 300 wide with 10 and 10 padding and 5 converting to 15 px
                // gives 265.
                TextView.availableTextWidth = (TextView.getWidth() - TextView.getPaddingStart()) - TextView.getPaddingEnd() - ViewSizeUtils.toPx(5)
                val logLevel = LogConfig.level
                StringBuilderPool.release(
                    StringBuilderPool.obtain().append(TextView.viewId).append(" do on next layout meas:")
                        .append(TextView.getMeasuredWidth()).append(" tv:")
                        .append(TextView.availableTextWidth).append(" len:")
                        .append(TextView.getText().length)
                )
                // The label is bound with the width just measured, and the captured function is
                // passed on to bindLabel.
                TextView.bindLabel(RelationLabelMeta, RelationLabelExtra, TextView.availableTextWidth, function)
            }
        }
    }
}
