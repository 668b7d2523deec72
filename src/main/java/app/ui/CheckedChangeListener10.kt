/*
 * A single CompoundButton.OnCheckedChangeListener serves six behaviours picked by type, casting
 * the untyped target as each branch needs. Types 0 to 2 ignore the checked state and pass an
 * AudienceType code to the scope callback of a CommentFilterFragment's visibility action. Type 3
 * shows or hides a ShareVideoHolder's selection view and switches the share panel's Aweme. Type 4
 * forwards the change to a ToggleItemModel's onToggle. Type 5 marks a user change on a keywords
 * page, logs the switch and then updates the filter state. Other types do nothing.
 */
package app.ui

import android.widget.CompoundButton
import com.ss.android.ugc.aweme.commentfilter.keywords.CommentFilterKeywordsPageV2
import com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.sharevideopanel.viewmodel.ShareVideoPanelViewModel
import kotlin.jvm.internal.AwS549S0100000_22

/** Checked change listener whose behaviour is selected by [type]. */
class CheckedChangeListener10(@JvmField var target: Any?, @JvmField val type: Int) : CompoundButton.OnCheckedChangeListener {

    /**
     * This runs on every change, checked or unchecked, so unchecking also sends the FRIENDS code;
     * the same holds for the public and private variants below.
     */
    fun selectFriends(compoundButton: CompoundButton, z: Boolean) {
        ((target as CommentFilterFragment).getVisibilityAction() as AITheaterProfileVisibilityAction).onVisibilityScopeChanged.invoke(AudienceType.FRIENDS.code)
    }

    fun selectPublic(compoundButton: CompoundButton, z: Boolean) {
        ((target as CommentFilterFragment).getVisibilityAction() as AITheaterProfileVisibilityAction).onVisibilityScopeChanged.invoke(AudienceType.PUBLIC.code)
    }

    fun selectPrivate(compoundButton: CompoundButton, z: Boolean) {
        ((target as CommentFilterFragment).getVisibilityAction() as AITheaterProfileVisibilityAction).onVisibilityScopeChanged.invoke(AudienceType.PRIVATE.code)
    }

    /**
     * The Aweme is read before branching and is used only when checked. If panelViewModel holds no
     * value, the panel is left alone, but the selection view still changes.
     */
    fun toggleShareVideo(compoundButton: CompoundButton, z: Boolean) {
        val holder = target as ShareVideoHolder
        val aweme = holder.currentAweme
        if (z) {
            val selectionView = holder.selectionView
            if (selectionView != null) {
                // 0 and 8 match View.VISIBLE and View.GONE.
                ViewUtils5.setViewVisibility(selectionView, 0)
            }
            val shareVideoPanelViewModel = (target as ShareVideoHolder).panelViewModel.value as ShareVideoPanelViewModel?
            if (shareVideoPanelViewModel != null) {
                // The callback object handed to switchAweme wraps the compound button that was
                // toggled.
                shareVideoPanelViewModel.switchAweme(aweme, AwS549S0100000_22(compoundButton, 2724))
            }
        } else {
            val selectionView = holder.selectionView
            if (selectionView != null) {
                ViewUtils5.setViewVisibility(selectionView, 8)
            }
            val shareVideoPanelViewModel2 = (target as ShareVideoHolder).panelViewModel.value as ShareVideoPanelViewModel?
            if (shareVideoPanelViewModel2 != null) {
                // Unchecking clears the panel's Aweme and passes no callback.
                shareVideoPanelViewModel2.switchAweme(null, null)
                return
            }
        }
    }

    fun toggleItem(compoundButton: CompoundButton, z: Boolean) {
        val function2 = (target as ToggleItemModel).onToggle
        // A null onToggle makes the change a no-op.
        if (function2 != null) {
            function2.invoke(compoundButton, z)
        }
    }

    fun toggleManualFilter(compoundButton: CompoundButton, z: Boolean) {
        (target as CommentFilterKeywordsPageV2).getKeywordsViewModel().hasUserChange = true
        // 1 stands for on and 2 for off. That value picks the event name and is written to
        // filterState last, after the event has been sent.
        val i = if (z) 1 else 2
        val str = (target as CommentFilterKeywordsPageV2).getKeywordsViewModel().enterMethod
        val str2 = (target as CommentFilterKeywordsPageV2).enterFrom
        val tracker = PaasEventTrackProxy.INSTANCE
        val eventName = if (i == 1) "manual_filter_on" else "manual_filter_off"
        val builder = EventParamsBuilder6()
        // An empty enterFrom falls back to "comment_filters". For example, an empty enterFrom logs
        // comment_filters, while "inbox" logs "inbox".
        EventParamsBuilder6.put(builder, "enter_from", if (str2.length <= 0) "comment_filters" else str2)
        EventParamsBuilder6.put(builder, "enter_method", str)
        tracker.onEventV3(eventName, builder.params)
        (target as CommentFilterKeywordsPageV2).getKeywordsViewModel().filterState.setValue(i)
    }

    /**
     * Types outside 0 to 5 ignore the change.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, z: Boolean) {
        val i = this.type
        if (i == 0) {
            selectFriends(compoundButton, z)
        } else if (i == 1) {
            selectPublic(compoundButton, z)
        } else if (i == 2) {
            selectPrivate(compoundButton, z)
        } else if (i == 3) {
            toggleShareVideo(compoundButton, z)
        } else if (i == 4) {
            toggleItem(compoundButton, z)
        } else if (i == 5) {
            toggleManualFilter(compoundButton, z)
        }
    }
}
