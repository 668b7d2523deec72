/*
 * Tracks whether an easter-egg ad may be shown and whether it is currently shown, and reports
 * changes to registered listeners. Two gates, hasVerticalSlide and hasChangeInVisible, are raised
 * by onVerticalSlide and by hiding the fragment. notifyRequestSuccess clears both.
 * canShowEasterEgg answers true only while both gates are down and the search service reports no
 * split screen. Every change to showEasterEggAd passes through setShowEasterEggAd, which notifies
 * the VisibilityCallback list. Hiding the fragment while the ad is shown turns it off and
 * registers an AnoleCallback on the item's anole manager.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.IAnoleManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.ISearchService

class EasterEggStateManager {
    /**
     * Supplies the anole manager for updateSearchItemModel; while null, no AnoleCallback gets
     * registered.
     */
    @JvmField
    var searchItemModel: AnoleContainer? = null
    @JvmField
    var showEasterEggAd = false
    /**
     * Null means no visibility has been reported since construction or since the last
     * notifyRequestSuccess.
     */
    @JvmField
    var fragmentVisible: Boolean? = null
    /**
     * Once set by a hide, this stays true until notifyRequestSuccess, so showing the fragment
     * again does not reopen canShowEasterEgg.
     */
    @JvmField
    var hasChangeInVisible = false
    @JvmField
    var hasVerticalSlide = false

    @JvmField
    val tag = "BSHEasterEggStateManager"
    @JvmField
    val visibleChangedCallbacks: ArrayList<VisibilityCallback> = ArrayList<VisibilityCallback>()

    fun updateShowEasterEggAd(show: Boolean) {
        // This check only limits logging to real changes; setShowEasterEggAd makes the same
        // comparison before it notifies.
        if (showEasterEggAd != show) {
            CommentLogger.logDebug(
                tag, StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append(' ').append(hashCode())
                        .append(" : updateShowBSHEasterEggAd cur=").append(showEasterEggAd)
                        .append(", target = ").append(show)
                )
            )
            setShowEasterEggAd(show)
        }
    }

    fun canShowEasterEgg(context: Context?): Boolean {
        CommentLogger.logDebug(
            tag, StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(' ').append(hashCode())
                    .append(" : canShowEasterEgg: ").append(this.hasVerticalSlide).append(", ")
                    .append(this.hasChangeInVisible)
            )
        )
        // For example, after onVerticalSlide this returns false at once and never queries the
        // search service.
        if (!this.hasVerticalSlide && !this.hasChangeInVisible) {
            val search =
                pluggableSpi(ISearchService::class.java) as ISearchService?
            val splitScreenShowing = search?.isSevenSplitScreenShowing(context) ?: false
            CommentLogger.logDebug(
                tag, StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder().append(' ').append(hashCode())
                        .append(" : searchSevenSplitScreenIsShowing: ").append(splitScreenShowing)
                )
            )
            if (!splitScreenShowing) {
                return true
            }
        }
        return false
    }

    fun setSearchItemModel(model: AnoleContainer?) {
        CommentLogger.logDebug(
            tag,
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("updateBSHSearchItemModel model=").append(model)
            )
        )
        this.searchItemModel = model
    }

    fun setFragmentVisible(visible: Boolean) {
        CommentLogger.logDebug(
            tag, StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(' ').append(
                    hashCode()
                ).append(" : updateFragmentVisible: ").append(visible)
            )
        )
        fragmentVisible = visible
        // Only a hide has an effect here; passing true records the value and leaves
        // hasChangeInVisible unchanged.
        if (!visible) {
            hasChangeInVisible = true
            // If the ad is not currently shown, hiding only raises the gate and touches neither
            // the callbacks nor the anole manager.
            if (showEasterEggAd) {
                updateSearchItemModel()
            }
        }
    }

    fun updateSearchItemModel() {
        // The flag is cleared and listeners are told first, so the ad turns off even when no anole
        // manager is available.
        setShowEasterEggAd(false)
        val anoleManager: IAnoleManager? = this.searchItemModel?.anoleManager
        CommentLogger.logDebug(
            tag, StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("updateBSHSearchItemModel model=")
                    .append(this.searchItemModel).append(", anoleManager = ").append(anoleManager)
            )
        )
        // Each call registers a fresh AnoleCallback instance.
        anoleManager?.registerCallback(AnoleCallback())
    }

    fun isShowEasterEggAd(): Boolean {
        CommentLogger.logDebug(
            tag,
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(' ').append(hashCode())
                    .append(" : isShowBSHEasterEggAd=").append(showEasterEggAd)
            )
        )
        return showEasterEggAd
    }

    fun notifyRequestSuccess() {
        // Lowering both gates lets canShowEasterEgg return true again, while showEasterEggAd and
        // searchItemModel keep their values.
        fragmentVisible = null

        hasChangeInVisible = false

        hasVerticalSlide = false

        CommentLogger.logDebug(
            tag, StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(' ').append(hashCode())
                    .append(" : notifyRequestSuccess, hasEasterEgg: ").append(false)
                    .append(", fragmentVisible: ").append(fragmentVisible)
                    .append(", hasChangeInVisible: ").append(hasChangeInVisible)
                    .append(", hasVerticalSlide: ").append(hasVerticalSlide)
            )
        )
    }

    fun onVerticalSlide() {
        CommentLogger.logDebug(
            tag,
            StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append(' ').append(hashCode())
                    .append(" : notifyVerticalSlide")
            )
        )
        hasVerticalSlide = true
    }

    fun addVisibleChangedCallback(callback: VisibilityCallback?) {
        if (callback == null) {
            return
        }
        // Duplicates are dropped; the empty-list branch only skips the contains scan, so the list
        // holds each callback once.
        if (visibleChangedCallbacks.isEmpty()) {
            visibleChangedCallbacks.add(callback)
        } else if (!visibleChangedCallbacks.contains(callback)) {
            visibleChangedCallbacks.add(callback)
        }
    }

    // Notifies a copy of the callbacks only when the state actually changes.
    fun setShowEasterEggAd(show: Boolean) {
        if (show != showEasterEggAd) {
            showEasterEggAd = show
            if (!visibleChangedCallbacks.isEmpty()) {
                // Iterating over a copy lets a callback add listeners during notification without
                // a ConcurrentModificationException.
                for (callback in ArrayList(visibleChangedCallbacks)) {
                    callback.onVisibleChanged(show)
                }
                CommentLogger.logDebug(
                    tag, StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("visibleChangedCallback notify finished target = ").append(show)
                    )
                )
            } else {
                CommentLogger.logDebug(tag, "visibleChangedCallback is empty")
            }
        }
    }
}
