/*
 * Runs a live-room comment settings panel. It finds switches and sections in a supplied root view,
 * fills their checked states from local settings and room data, then overwrites them with comment
 * and whisper settings fetched through CommentSwitchRepository. Each toggle setter sends one
 * changed flag. On failure it flips the switch back with its listener detached, so the revert does
 * not run the setter again. Section visibility is worked out in applyPermissionViews, which ends
 * by calling updateViewVisibility so moderator rules are applied last. commentFlagged is written
 * by initView and read by updateViewVisibility, and initView and every setter finish by notifying
 * resultObserver.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.livesdk.chatroom.model.CommentSwitchSettings
import com.bytedance.android.livesdk.chatroom.model.EnigmaWhisperSwitchSettings
import com.bytedance.android.livesdk.dataChannel.FilterCommentChangeEvent
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.MuteDurationEvent
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R

class LiveCommentSwitchPanel(
    val context: Context,
    val lifecycleOwner: LifecycleOwner,
    val dataChannel: DataChannel?,
    val room: Room?,
    val rootView: View?,
    val source: String,
    val showExtraControls: Boolean,
    val resultObserver: Observer<Unit>
) {
    /**
     * Computed once at construction; setChatEnabled asks ViewUtils.isAnchor again instead of
     * reading this cached value.
     */
    val isAnchor = ViewUtils.isAnchor(dataChannel)
    /**
     * Looked up once. Each use below goes through a safe call, so a null rootView or a missing id
     * leaves that control untouched.
     */
    val chatSwitch: SwitchView2? = rootView?.findViewById(R.id.e0j)
    val whisperSwitch: SwitchView2? = rootView?.findViewById(R.id.grj)
    val traySwitch: SwitchView2? = rootView?.findViewById(R.id.e4i)
    val statusText: TextView? = rootView?.findViewById(R.id.f74)
    val commentFilterView: View? = rootView?.findViewById(R.id.hhn)
    /**
     * Stays false until initView's fetch returns, so any updateViewVisibility call before then
     * treats the comments as not flagged.
     */
    var commentFlagged = false

    /**
     * Acts only for moderators outside the preview page. It first hides the filter entry (8 is
     * View.GONE). When the room has comment filter optimization, it hides five rows unless
     * permission 1 is held, then re-shows the filter entry and row ob for permission 1, or for
     * permission 14 with commentFlagged set. Example: a moderator with only permission 14 and
     * commentFlagged false keeps the filter entry and all five rows hidden.
     */
    fun updateViewVisibility() {
        if (ModeratorChecker.isModerator(dataChannel) && !ViewUtils.isPreviewPage()) {
            val filterView = rootView?.findViewById<View>(R.id.hhn)
            filterView?.let { ViewUtils2.setVisibility(8, it) }
            if (FilterCommentOptimizeCheck.hasCommentFilterOptimize(room)) {
                if (!AdminPermissionUtils.hasAdminPermission(1)) {
                    ViewUtils.setGone(rootView?.findViewById(R.id.e0i))
                    ViewUtils.setGone(rootView?.findViewById(R.id.grb))
                    ViewUtils.setGone(rootView?.findViewById(R.id.ocv))
                    ViewUtils.setGone(rootView?.findViewById(R.id.bsa))
                    ViewUtils.setGone(rootView?.findViewById(R.id.ob))
                }
                if (AdminPermissionUtils.hasAdminPermission(1) || (AdminPermissionUtils.hasAdminPermission(14) && commentFlagged)) {
                    filterView?.let { ViewUtils2.setVisibility(0, it) }
                    ViewUtils.setVisible(rootView?.findViewById(R.id.ob))
                }
            }
        }
    }

    /**
     * On the preview page only the room create info from the data channel counts. Elsewhere only
     * an anchor can qualify, through the room's star comment config, so a non-anchor outside the
     * preview page always gets false.
     */
    fun hasStarCommentPermission(): Boolean {
        if (source == "from_page_preview") {
            val roomCreateInfo = dataChannel?.cd0(RoomCreateInfoChannel::class.java) as? RoomCreateInfo
            if (roomCreateInfo?.anchorStarCommentPermission == true) {
                return true
            }
        } else if (isAnchor) {
            val starConfig = room?.starCommentConfig
            if (starConfig != null && starConfig.starCommentQualification) {
                return true
            }
        }
        return false
    }

    /**
     * The three checks run in order and stop at the first true flag; any true one yields nw4, and
     * only all three false yields nw3. initView first calls this with null, so each check then
     * receives a null flag.
     */
    fun updateStatusText(settings: CommentSwitchSettings?) {
        val statusView = rootView?.findViewById<TextView>(R.id.hhp) ?: return
        val message = if (FilterFlagUtils.parseFilterFlag(SettingsHolder9.s5.get(), settings?.chatL2)) {
            ResourceUtils4.getStringResource(R.string.nw4)
        } else if (FilterFlagUtils.parseFilterFlag(SettingsHolder9.t5.get(), settings?.chatCommunityFlagged)) {
            ResourceUtils4.getStringResource(R.string.nw4)
        } else if (FilterFlagUtils.parseFilterFlag(SettingsHolder9.r5.get(), settings?.chatSpamComments)) {
            ResourceUtils4.getStringResource(R.string.nw4)
        } else {
            ResourceUtils4.getStringResource(R.string.nw3)
        }
        statusView.text = message
    }

    /**
     * Works in two phases: local values fill the switches at once, then the suspending fetches
     * overwrite them. The event subscriptions are registered between the phases and tied to
     * lifecycleOwner.
     */
    suspend fun initView() {
        chatSwitch?.let {
            val chatEnabled = if (ViewUtils.isPreviewPage()) {
                // Throws if the stored setting holds null.
                SettingsHolder9.Z3.get()!!
            } else {
                ViewUtils.isTrue(room?.roomAuthStatus?.isEnableChat())
            }
            applyPermissionViews(chatEnabled)
            it.isChecked = chatEnabled
        }
        whisperSwitch?.isChecked = SettingsHolder9.a4.get()!!
        traySwitch?.isChecked = SettingsHolder9.P6.getValue() ?: true
        updateStatusText(null)
        statusText?.text = MuteDurationUtils.formatDuration(MuteManager.getDuration())

        // A payload that is not CommentSwitchSettings reaches updateStatusText as null.
        DataChannelGlobal.LLILLJJLI.XF2(this, lifecycleOwner, FilterCommentChangeEvent::class.java) {
            updateStatusText(it as? CommentSwitchSettings)
        }
        DataChannelGlobal.LLILLJJLI.XF2(this, lifecycleOwner, MuteDurationEvent::class.java) {
            statusText?.text = MuteDurationUtils.formatDuration(MuteManager.getDuration())
        }

        // Suspends here; the locally seeded switch states stay on screen until the fetch returns.
        val commentSettings = CommentSwitchRepository.fetchCommentSettings(dataChannel)
        chatSwitch?.let {
            val chatFlag = commentSettings?.chat
            val chatEnabled = if (ViewUtils.isPreviewPage()) {
                SettingsHolder9.Z3.get()!!
            } else {
                ViewUtils.isTrue(room?.roomAuthStatus?.isEnableChat())
            }
            // Combines the fetched chat flag with the local value, which serves as the fallback.
            val chatValue = FilterFlagUtils.parseFilterFlag(chatEnabled, chatFlag)
            applyPermissionViews(chatValue)
            it.isChecked = chatValue
        }
        traySwitch?.isChecked = FilterFlagUtils.parseFilterFlag(SettingsHolder9.P6.getValue() ?: true, commentSettings?.commentTray)
        // Must be set before the updateViewVisibility call below. The call made inside
        // applyPermissionViews at the previous step still saw the old value.
        commentFlagged = FilterFlagUtils.parseFilterFlag(SettingsHolder9.t5.get(), commentSettings?.chatCommunityFlagged)

        val enigmaSettings = CommentSwitchRepository.fetchEnigmaWhisperSettings(dataChannel)
        whisperSwitch?.isChecked = FilterFlagUtils.parseFilterFlag(SettingsHolder9.a4.get(), enigmaSettings?.enigmaWhisper)

        // Runs again now that commentFlagged reflects the fetched settings.
        updateViewVisibility()
        resultObserver.onChanged(Unit)
    }

    /**
     * enabled is the chat switch state; most sections below are shown only while chat is on.
     */
    fun applyPermissionViews(enabled: Boolean) {
        val filterView = rootView?.findViewById<View>(R.id.hhn)
        if (filterView != null) {
            // The filter entry is visible only when chat is on and the user is the anchor or on
            // the preview page. Each call that shows it also sends an access-view event, so
            // initView's two calls can log twice.
            val visibility = if (enabled && (isAnchor || source == "from_page_preview")) {
                // The red dot state is taken from whether view hho is currently visible (0 is
                // View.VISIBLE).
                val hasRedDot = rootView?.findViewById<View>(R.id.hho)?.visibility == 0
                val event = LiveEventFactory.createEvent("livesdk_comment_filter_filter_access_view")
                event.setChannelGlobals()
                event.putValue(UserService.getInstance().user().currentUserId, "user_id")
                event.putValue(if (isAnchor) "anchor" else "admin", "admin_type")
                event.putValue(if (hasRedDot) 1 else 0, "red_dot")
                event.send()
                0
            } else {
                8
            }
            ViewUtils2.setVisibility(visibility, filterView)
        }

        // Without extra controls, wu5 follows the chat state; with them it is always shown.
        if (!showExtraControls) {
            rootView?.findViewById<View>(R.id.wu5)?.let { view ->
                ViewUtils2.setVisibility(if (enabled) 0 else 8, view)
            }
        } else {
            rootView?.findViewById<View>(R.id.wu5)?.let { view ->
                ViewUtils2.setVisibility(0, view)
            }
        }

        rootView?.findViewById<View>(R.id.bsa)?.let { view ->
            ViewUtils2.setVisibility(if (enabled) 0 else 8, view)
        }
        rootView?.findViewById<View>(R.id.b6v)?.let { view ->
            ViewUtils2.setVisibility(if (enabled) 0 else 8, view)
        }
        if (isAnchor || source == "from_page_preview") {
            rootView?.findViewById<View>(R.id.e4h)?.let { view ->
                ViewUtils2.setVisibility(if (enabled) 0 else 8, view)
            }
        }

        // True only for an anchor with a non-null room. Otherwise b6v is hidden even if the
        // earlier step showed it. Example: preview page, room null, enabled true; b6v is shown at
        // the earlier step and then hidden here.
        var markerProgressBar = false
        if (room != null && BooleanCheck.check(isAnchor) && isAnchor) {
            markerProgressBar = true
        }
        if (!markerProgressBar) {
            rootView?.findViewById<View>(R.id.b6v)?.let { view ->
                ViewUtils2.setVisibility(8, view)
            }
        }

        // The star entry first follows hasStarCommentPermission. For a non-preview room whose
        // config is not qualified but has displayLock, it is then shown anyway with a lock icon.
        // Example: an anchor with qualification false and displayLock true is hidden by the first
        // step, then shown by the second.
        if (enabled) {
            val starBackground = rootView?.findViewById<View>(R.id.va5)
            starBackground?.let {
                val v = if (hasStarCommentPermission()) 0 else 8
                ViewUtils2.setVisibility(v, it)
            }
            if (source != "from_page_preview") {
                val starConfig = room?.starCommentConfig
                if (starConfig != null && !starConfig.starCommentQualification) {
                    val config = room?.starCommentConfig
                    if (config != null && config.displayLock) {
                        // Not qualified yet: show the entry with a lock icon
                        starBackground?.let { view ->
                            ViewUtils2.setVisibility(0, view)
                            view.findViewById<ImageView>(R.id.va6)?.let { lockView ->
                                ImageLoader10.loadImage(lockView, GeckoResourceLoader.getUri("tiktok_live_broadcast_demand_4", "ttlive_ic_cpp_lock_pin.png"), null, true)
                                ViewUtils2.setVisibilityLocked(0, lockView)
                            }
                        }
                    }
                }
            }
        } else {
            rootView?.findViewById<View>(R.id.va5)?.let { view ->
                ViewUtils2.setVisibility(8, view)
            }
        }

        // These two controls are only ever shown here, never hidden.
        if (showExtraControls) {
            rootView?.findViewById<View>(R.id.oc1)?.let { view ->
                ViewUtils2.setVisibility(0, view)
            }
            rootView?.findViewById<View>(R.id.ock)?.let { view ->
                ViewUtils2.setVisibility(0, view)
            }
        }
        // Called last so the moderator restrictions override the visibility chosen above.
        updateViewVisibility()
    }

    /**
     * user_type is always reported as anchor, whoever triggers the change.
     */
    fun reportCommentStatus(enabled: Boolean) {
        // Filled but never sent; the event below carries the same values
        val data = HashMap<String, String>()
        data["status"] = if (enabled) "open" else "close"
        data["situation"] = "comment_setting"
        val event = LiveEventFactory.createEvent("livesdk_set_comment_status")
        event.putValue(if (enabled) "open" else "close", "status")
        event.putValue("comment_setting", "situation")
        event.putValue("anchor", "user_type")
        event.setDataChannelLogs(dataChannel)
        event.setEventPage("live_detail")
        event.send()
    }

    /**
     * Sends only the tray flag. A toast appears only when disabling succeeds; unlike the other two
     * setters, a failure shows no toast. The listener passed in is re-attached after the revert,
     * so it must be the switch's own listener.
     */
    suspend fun setCommentTray(enabled: Boolean, listener: CompoundButton.OnCheckedChangeListener?) {
        val settings = CommentSwitchSettings()
        settings.commentTray = FilterFlagUtils.toFilterFlag(enabled)
        try {
            CommentSwitchRepository.updateCommentSettings(settings, dataChannel)
            if (!enabled) {
                ToastUtils.showToast(R.string.w54)
            }
            val event = LiveEventFactory.createEvent("livesdk_hot_comment_panel_set")
            event.startEvent()
            event.setEventPage("live_take_page")
            // The live type is null when the data channel has no LiveMode.
            event.setLiveType((dataChannel?.cd0(LiveModeChannel::class.java) as? LiveMode)?.logStreamingType)
            event.putValue(if (enabled) "open" else "close", "to_status")
            event.send()
        } catch (e: Exception) {
            // Revert the switch without notifying the listener
            traySwitch?.let {
                ViewUtils2.setCheckedListener(it, null)
                it.toggle()
                ViewUtils2.setCheckedListener(it, listener)
            }
        }
        // Reached after both success and failure, so observers also refresh after a revert.
        resultObserver.onChanged(Unit)
    }

    suspend fun setWhisperEnabled(enabled: Boolean, listener: CompoundButton.OnCheckedChangeListener?) {
        val settings = EnigmaWhisperSwitchSettings()
        settings.enigmaWhisper = FilterFlagUtils.toFilterFlag(enabled)
        // No callback is wired for the whisper switch
        val callback: ((Boolean) -> Unit)? = null
        try {
            // On failure the switch is flipped back and an error toast is shown.
            CommentSwitchRepository.updateEnigmaWhisperSettings(settings, dataChannel)
            callback?.invoke(enabled)
        } catch (e: Exception) {
            ToastUtils.showToast(R.string.omh)
            whisperSwitch?.let {
                ViewUtils2.setCheckedListener(it, null)
                it.toggle()
                ViewUtils2.setCheckedListener(it, listener)
            }
        }
        resultObserver.onChanged(Unit)
    }

    /**
     * The callback fires only on the preview page, and the bus event is posted only when
     * ViewUtils.isAnchor is true. On success the status event is reported before section
     * visibility is recomputed for the new state. On failure the sections keep their previous
     * visibility while the switch is reverted.
     */
    suspend fun setChatEnabled(enabled: Boolean, callback: ((Boolean) -> Unit)?, listener: CompoundButton.OnCheckedChangeListener?) {
        val settings = CommentSwitchSettings()
        settings.chat = FilterFlagUtils.toFilterFlag(enabled)
        try {
            CommentSwitchRepository.updateCommentSettings(settings, dataChannel)
            if (ViewUtils.isAnchor(dataChannel)) {
                EventBus14.getDefault().post(BooleanSwitchState(enabled))
            }
            callback?.let {
                if (source == "from_page_preview") {
                    it.invoke(enabled)
                }
            }
            reportCommentStatus(enabled)
            applyPermissionViews(enabled)
        } catch (e: Exception) {
            ToastUtils.showToast(R.string.omh)
            chatSwitch?.let {
                ViewUtils2.setCheckedListener(it, null)
                it.toggle()
                ViewUtils2.setCheckedListener(it, listener)
            }
        }
        resultObserver.onChanged(Unit)
    }
}
