/*
 * Drives a comment-filter settings panel. It finds its rows, switches and containers under
 * rootView, fetches the comment settings, mirrors them into the switches and a local
 * CommentSwitchSettings, and hides sections based on admin status, preview mode and admin
 * permissions. refreshSettings is the main path: it shows a loading view, resets the switches,
 * fetches, updates the switches again, caches a copy, wires listeners, and may then post a tip or
 * show a one-time dialog. Every view lookup is nullable, so a null rootView or a missing id only
 * skips the steps that use that view.
 */
package app.ui

import app.callbacks.FragmentRunnable
import app.callbacks.RowClickListener

import android.view.View
import android.widget.CompoundButton

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.bytedance.android.live.uikit.reddot.attachRedDot
import com.bytedance.android.livesdk.adminsetting.LiveFilterCommentsFlagUpdatesDialog
import com.bytedance.android.livesdk.chatroom.model.CommentSwitchSettings
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

/**
 * entrance decides which red-dot type the entrance view gets and whether the new-anchor or the
 * new-moderator stat decides the tip. trigger and entry are used only in report params.
 */
class CommentFilterPresenter(
    val entrance: Boolean,
    val rootView: View?,
    val trigger: String,
    val entry: String,
    val dataChannel: DataChannel?,
    val lifecycleOwner: LifecycleOwner
) : BaseCommentFilterPresenter() {

    val flaggedRow: View? = rootView?.findViewById(R.id.ms6)
    val l2Row: View? = rootView?.findViewById(R.id.mwq)
    val spamRow: View? = rootView?.findViewById(R.id.myb)
    /**
     * Kept in step with the switches by updateSwitches. The spam, L2 and review fields are written
     * only when their switch view exists, but the community-flagged field is written even when
     * flaggedSwitch is null.
     */
    val settings: CommentSwitchSettings = CommentSwitchSettings()
    val spamSwitch: CheckSwitchView? = rootView?.findViewById(R.id.lzv)
    val l2Switch: CheckSwitchView? = rootView?.findViewById(R.id.lzu)
    val flaggedSwitch: CheckSwitchView? = rootView?.findViewById(R.id.lzt)
    val reviewSwitch: CheckableSwitch? = rootView?.findViewById(R.id.n8c)
    val flaggedContainer: View? = rootView?.findViewById(R.id.mxb)
    val headerView: LoadingView? = rootView?.findViewById(R.id.n40)
    val reviewContainer: View? = rootView?.findViewById(R.id.mxc)
    val entranceView: View? = rootView?.findViewById(R.id.ssb)

    /**
     * Empty strings are left out rather than sent. For example, trigger "live" and entry "" give a
     * map holding only trigger.
     */
    override fun buildReportParams(): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        if (trigger.length > 0) {
            hashMap["trigger"] = trigger
        }
        if (entry.length > 0) {
            hashMap["entry"] = entry
        }
        return hashMap
    }

    override fun isEntrance(): Boolean = entrance

    /**
     * True only for an admin, outside the preview page, who lacks admin permission 14. When it is
     * true, both the review container and the flagged container are hidden.
     */
    fun isReviewVisible(): Boolean {
        return AdminChecker.isAdmin(dataChannel) && !isPreviewPage() && !AdminPermissionUtils.hasAdminPermission(14)
    }

    /**
     * Fetches the comment filter settings and updates the UI.
     */
    suspend fun refreshSettings() {
        // The loading view is shown before the fetch suspends and is hidden again once the layout
        // decisions below are done.
        val header: LoadingView? = headerView
        if (header != null) {
            setVisible(header)
        }
        // With a null argument, every switch takes the value parseFilterFlag gives for its setting
        // key with no server flag. The panel therefore has a state while the fetch is pending.
        updateSwitches(null)
        // The result may be null. In that case the second updateSwitches call repeats the
        // null-flag state and the cache is left unchanged.
        val result = ChatSettingsHelper.fetchCommentSettings(dataChannel)
        updateSwitches(result)
        if (result != null) {
            // A new object is filled field by field and stored as the shared cache, instead of
            // storing the result object itself.
            val cached = CommentSwitchSettings()
            cached.chat = result.chat
            cached.chatSpamComments = result.chatSpamComments
            cached.chatCommunityFlagged = result.chatCommunityFlagged
            cached.chatL2 = result.chatL2
            cached.chatCommunityFlagged = result.chatCommunityFlagged
            cached.chatCommunityFlaggedReview = result.chatCommunityFlaggedReview
            cached.commentTray = result.commentTray
            cached.muteDuration = result.muteDuration
            ChatSettingsHelper.cachedCommentSettings = cached
        }
        // Preview pages always lose the review container, as do admins who pass isReviewVisible.
        if (isReviewVisible() || isPreviewPage()) {
            val container = reviewContainer
            container?.let {
                setGone(it)
                it
            }
        }
        // An admin outside preview who lacks admin permission 1 loses all three filter rows.
        if (AdminChecker.isAdmin(dataChannel)) {
            if (!isPreviewPage()) {
                if (!AdminPermissionUtils.hasAdminPermission(1)) {
                    setGone(spamRow)
                    setGone(l2Row)
                    setGone(flaggedRow)
                }
            }
        }
        val flaggedContainerInner = flaggedContainer
        if (isReviewVisible()) {
            flaggedContainerInner?.let {
                setGone(it)
                it
            }
        }
        setGone(headerView)
        headerView?.background = null
        // Listeners are attached only after updateSwitches has set isChecked. On the first
        // refresh, those programmatic changes therefore happen before any switch listener is in
        // place.
        val spamRowView: View? = spamRow
        spamRowView?.let { ViewUtils.setClickListener(RowClickListener(this, 452), it) }
        val spamSwitchInner: CheckSwitchView? = spamSwitch
        spamSwitchInner?.let { ViewUtils.setSwitchListener(it, SwitchCheckedListener(this, 29)) }
        val l2RowView: View? = l2Row
        l2RowView?.let { ViewUtils.setClickListener(RowClickListener(this, 453), it) }
        val l2SwitchInner: CheckSwitchView? = l2Switch
        l2SwitchInner?.let { ViewUtils.setSwitchListener(it, SwitchCheckedListener(this, 30)) }
        val flaggedRowView: View? = flaggedRow
        flaggedRowView?.let { ViewUtils.setClickListener(RowClickListener(this, 454), it) }
        val flaggedSwitchInner: CheckSwitchView? = flaggedSwitch
        flaggedSwitchInner?.let { ViewUtils.setSwitchListener(it, SwitchCheckedListener(this, 31)) }
        flaggedContainer?.let { ViewUtils.setClickListener(RowClickListener(this, 455), it) }
        reviewSwitch?.let { ViewUtils.setCheckableSwitchListener(it, SwitchCheckedListener(this, 28)) }
        // The red dot and the review-container click handler are set up only outside preview, and
        // only for the entrance variant or an admin. entrance selects the red-dot type.
        if (!isPreviewPage()) {
            if (entrance || AdminChecker.isAdmin(dataChannel)) {
                val entranceViewInner = entranceView
                entranceViewInner?.let {
                    if (entrance) {
                        attachRedDot(entranceViewInner, null, null, RedDotType.COMMUNITY_FLAG_FILTERED_ENTRANCE, null)
                    } else {
                        attachRedDot(entranceViewInner, null, null, RedDotType.COMMUNITY_FLAG_FILTERED_ADMIN_ENTRANCE, null)
                    }
                    entranceViewInner
                }
                reviewContainer?.let { ViewUtils.setClickListener(RowClickListener(this, 451), it) }
            }
        }
        // The tip flag is stored as true before showTip is checked. The tip therefore gets at most
        // one chance, even when the user stats do not qualify.
        val newAdminTipSetting = LiveSettingKeys.hasShownNewAdminTip
        val tipShown = newAdminTipSetting.get()
        if (!tipShown) {
            newAdminTipSetting.set(true)
        }
        if (!tipShown) {
            val showTip = if (entrance) {
                val settingsMgr = dataChannel?.getProperty(NullableRoomSetting::class.java) as RoomFunctionSettingsManager?
                settingsMgr?.userStats?.isNewAnchor == true
            } else {
                val settingsMgr = dataChannel?.getProperty(NullableRoomSetting::class.java) as RoomFunctionSettingsManager?
                settingsMgr?.userStats?.isNewModerator == true
            }
            // Returning here skips the flag-updates dialog for this refresh. The runnable is
            // posted on the main handler only when lifecycleOwner is a Fragment with a non-null
            // fragmentManager.
            if (showTip) {
                val lifecycle = lifecycleOwner
                if (lifecycle is Fragment) {
                    val fragment = lifecycle as Fragment
                    val fragmentManager = fragment?.let { _fragment ->
                        _fragment.fragmentManager
                    }
                    fragmentManager?.let {
                        ViewUtils.postRunnable(MainHandler.get(), FragmentRunnable(it, 306))
                    }
                }
                return
            }
        }
        // The dialog is considered only if at least one of L2, community-flagged or spam resolves
        // to enabled. If all three are false, the method returns.
        val filterL2Enabled = FilterFlagUtils.parseFilterFlag(LiveSettingKeys.filterL2Enabled.get(), result?.chatL2)
        if (!filterL2Enabled) {
            val filterCommunityFlaggedEnabled = FilterFlagUtils.parseFilterFlag(LiveSettingKeys.filterCommunityFlaggedEnabled.get(), result?.chatCommunityFlagged)
            if (!filterCommunityFlaggedEnabled) {
                val filterSpamEnabled = FilterFlagUtils.parseFilterFlag(LiveSettingKeys.filterSpamEnabled.get(), result?.chatSpamComments)
                if (!filterSpamEnabled) {
                    return
                }
            }
        }
        // hasShownFlagUpdatesDialog is set whenever the owner is a Fragment, even if its
        // fragmentManager is null and no dialog was shown.
        if (!isPreviewPage()) {
            val shown = LiveSettingKeys.hasShownFlagUpdatesDialog.get()
            if (!shown) {
                val lifecycle = lifecycleOwner
                if (lifecycle is Fragment) {
                    val fragment = lifecycle as Fragment
                    val fragmentManager = fragment?.let { _fragment ->
                        _fragment.fragmentManager
                    }
                    fragmentManager?.let {
                        LiveFilterCommentsFlagUpdatesDialog().show(it, "")
                    }
                    LiveSettingKeys.hasShownFlagUpdatesDialog.set(true)
                }
            }
        }
    }

    /**
     * Resolves each filter from its setting key plus the matching field of settings (null when
     * there is no fetch result), then writes both the switch and this.settings. The flagged value
     * is resolved even without a flagged switch, because it also drives container visibility.
     */
    fun updateSwitches(settings: CommentSwitchSettings?) {
        val spamSwitchInner: CheckSwitchView? = spamSwitch
        var spamValue = false
        spamSwitchInner?.let {
            val spamFlag = settings?.chatSpamComments
            spamValue = FilterFlagUtils.parseFilterFlag(LiveSettingKeys.filterSpamEnabled.get(), spamFlag)
            this.settings.chatSpamComments = FilterFlagUtils.toFilterValue(spamValue)
            spamSwitchInner.isChecked = spamValue
            spamSwitchInner
        }
        val l2SwitchInner: CheckSwitchView? = l2Switch
        var l2Value = false
        l2SwitchInner?.let {
            val l2Flag = settings?.chatL2
            l2Value = FilterFlagUtils.parseFilterFlag(LiveSettingKeys.filterL2Enabled.get(), l2Flag)
            this.settings.chatL2 = FilterFlagUtils.toFilterValue(l2Value)
            l2SwitchInner.isChecked = l2Value
            l2SwitchInner
        }
        val flaggedFlag = settings?.chatCommunityFlagged
        val flaggedValue = FilterFlagUtils.parseFilterFlag(LiveSettingKeys.filterCommunityFlaggedEnabled.get(), flaggedFlag)
        this.settings.chatCommunityFlagged = FilterFlagUtils.toFilterValue(flaggedValue)
        flaggedSwitch?.let {
            it.isChecked = flaggedValue
        }
        val reviewSwitchInner: CheckableSwitch? = reviewSwitch
        var reviewValue = false
        reviewSwitchInner?.let {
            val reviewFlag = settings?.chatCommunityFlaggedReview
            reviewValue = FilterFlagUtils.parseFilterFlag(LiveSettingKeys.filterCommunityFlaggedReviewEnabled.get(), reviewFlag)
            this.settings.chatCommunityFlaggedReview = FilterFlagUtils.toFilterValue(reviewValue)
            reviewSwitchInner.isChecked = reviewValue
            reviewSwitchInner
        }
        flaggedContainer?.let {
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the flagged container is shown
            // only while the community-flagged filter is on.
            ViewUtils.setVisibilityOf(if (flaggedValue) 0 else 8, it)
        }
        // Outside preview, the review container follows the flagged filter. On preview pages its
        // visibility is left untouched here.
        if (!isPreviewPage()) {
            reviewContainer?.let {
                ViewUtils.setVisibilityOf(if (flaggedValue) 0 else 8, it)
            }
        }
        // Runs after the visibility updates above, so it wins. For example, with flagged on for an
        // admin lacking permission 14 outside preview, both containers are first set VISIBLE and
        // then GONE.
        if (isReviewVisible()) {
            reviewContainer?.let {
                setGone(it)
                it
            }
            flaggedContainer?.let {
                setGone(it)
                it
            }
        }
    }

    /**
     * Starts BindSwitchesContinuation through launchInLifecycle, tied to lifecycleOwner, and hands
     * it this presenter, the map, the observer, the button and its listener.
     */
    fun bindSwitches(map: HashMap<Int, Boolean>, checkSwitchView: CompoundButton, listener: CompoundButton.OnCheckedChangeListener, unit: Observer<Unit>) {
        launchInLifecycle(lifecycleOwner, null, BindSwitchesContinuation(this, map, unit, checkSwitchView, listener, null), 3)
    }
}
