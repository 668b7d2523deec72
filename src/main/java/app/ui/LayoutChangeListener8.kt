/*
 * Runs screen-specific work on layout passes, with one listener class serving several screens:
 * `kind` picks the branch and `target` is cast to that branch's type, so a mismatched pair throws
 * ClassCastException and a kind outside 0 to 8 does nothing. Kinds 0, 2, 3, 5, 6 and 8 unregister
 * themselves before doing anything, so their work runs once, on the first layout after
 * registration. Kinds 1, 4 and 7 stay registered and decide on each pass from size changes or
 * flags held on `target`.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import app.tasks.DispatchRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.search.lynx.xsearch.newsearchlist.viewmodel.EcomSearchListPlayer
import com.ss.android.ugc.aweme.search.pages.result.common.searchcomment.ui.SearchBigCommentAnchorAssem
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.expand.Top1AnswerExpandCardAssem
import com.ss.android.ugc.aweme.search.pages.result.videosearch.core.ui.SearchFeedFragment
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.fragment.VisualSearchDetailRootFragment
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.VisualSearchGeneralTabFragment

/**
 * Layout change listener shared by several screens; [kind] tells what [target] holds.
 */
open class LayoutChangeListener8(
    @JvmField
    var target: Any?,
    @JvmField
    val kind: Int
) : View.OnLayoutChangeListener {

    final override fun onLayoutChange(
        view: View,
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
            0 -> {
                // Unregistering first keeps later layouts from starting auto-play again.
                view.removeOnLayoutChangeListener(this)
                val player = target as EcomSearchListPlayer
                // Auto-play is only picked while nothing is playing; a missing selector, a null
                // key or a key absent from the collected map leaves playback unchanged.
                if (player.playingAbility == null) {
                    val abilities = player.collectAutoPlayAbilities(player.visibleItems())
                    val selector = player.listConfig.autoPlaySelector
                    if (selector != null) {
                        val key = selector.select(player.listView, 0, abilities.keys)
                        if (key != null) {
                            val ability = abilities[key]
                            if (ability != null) {
                                player.startAutoPlay(ability)
                            }
                        }
                    }
                }
            }
            1 -> {
                // Height is bottom minus top, so a pure move such as top 0 to 10 with bottom 100
                // to 110 keeps height 100 and triggers nothing.
                val anchor = target as SearchBigCommentAnchorAssem
                // only reacts when the height changed
                if (anchor.anchorShown && oldBottom - oldTop != bottom - top) {
                    // Both the video and photo holders are told; an unset ability is skipped by
                    // the safe call.
                    anchor.videoHolderAbility.value?.onCommentAnchorResized(null)
                    anchor.photoHolderAbility.value?.onPhotoCommentAnchorResized(null)
                }
            }
            2 -> {
                view.removeOnLayoutChangeListener(this)
                (target as SearchFeedFragment).layoutListener?.onFeedLaidOut()
            }
            3 -> {
                view.removeOnLayoutChangeListener(this)
                (target as SearchFeedFragment).layoutListener?.onFeedLaidOut()
            }
            4 -> {
                val searchBar = target as SearchBarView
                val currentHint = searchBar.currentSearchHintWord.value as SearchHintWordModel?
                val result = currentHint?.hintWord?.word
                // Returns only when the width is unchanged and fonts were already fitted; a width
                // change refits even after an earlier fit.
                if (oldRight - oldLeft == right - left && searchBar.hintFontAdjusted) {
                    return
                }
                // A missing word or the default hint leaves the font and the flag untouched.
                if (result != null && result != searchBar.defaultHintWord) {
                    // width left for the hint after the fixed dp margins
                    val availableWidth = searchBar.width -
                        (PxUtils.toPx(DpUtils.dp(30)) + PxUtils.toPx(DpUtils.dp(4))) -
                        (PxUtils.toPx(DpUtils.dp(12)) + PxUtils.toPx(DpUtils.dp(2)) + PxUtils.toPx(DpUtils.dp(36)))
                    // tries the fonts in order until the hint fits
                    for (fontSize in listOf(41, 51, 61, 71)) {
                        // If no font in the list fits, the loop ends with the last one applied and
                        // the flag is still set below.
                        searchBar.tvSearchInputEnhanceFromXml.setTuxFont(fontSize)
                        if (searchBar.tvSearchInputEnhanceFromXml.paint.measureText(result) < availableWidth) {
                            break
                        }
                    }
                    // With this flag set, a later pass of the same width returns early at the
                    // width check.
                    searchBar.hintFontAdjusted = true
                }
            }
            5 -> {
                view.removeOnLayoutChangeListener(this)
                ContainerLayoutHelper.onContainerLaidOut(target as ViewGroup)
            }
            6 -> {
                view.removeOnLayoutChangeListener(this)
                (target as VisualSearchDetailRootFragment).onRootLaidOut()
            }
            7 -> {
                val card = target as Top1AnswerExpandCardAssem
                // Nothing is pending unless an expand or a collapse was requested.
                if (!card.expandRequested && !card.collapseRequested) {
                    return
                }
                // A detached card drops its pending animation rather than posting to a view off
                // screen.
                if (!card.cardView().isAttachedToWindow) {
                    card.resetPendingAnimation()
                    return
                }
                if (card.animationPosted) {
                    return
                }
                // The flag is set before posting, so further layout passes before the runnable
                // runs do not post it twice.
                card.animationPosted = true
                HandlerHook.viewPost(view, DispatchRunnable(card, 178))
            }
            8 -> {
                view.removeOnLayoutChangeListener(this)
                val rv = (target as VisualSearchGeneralTabFragment).recyclerView
                // The view may be detached by the time layout finishes, so exposure is checked
                // only for an attached list with a parent.
                if (rv != null && rv.parent != null && rv.isAttachedToWindow) {
                    RecyclerExposureHelper.checkVisibleItems(rv)
                }
            }
        }
    }
}
