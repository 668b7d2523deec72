/*
 * Implements ActivityStatusController on top of the host's IM privacy settings, which are captured
 * once at construction and may be null. Popups are queued through PopupManager under the init
 * popup id, while the permission sheet is shown directly. The V2 config decides the level codes
 * that are written and whether the entry opens a routed page or an edit popup. Privacy writes run
 * on the IO scheduler and report back on the main scheduler through the caller's callback and
 * unitEvent.
 */
package app.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.bytedance.keva.Keva
import com.bytedance.poplayer.core.PopupManager
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi
import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2
import com.ss.android.ugc.tiktok.lite.R

/**
 * 动态状态管理器（入口层）：
 * - 负责动态入口显示状态
 * - 负责触发动态 POP
 * - 负责隐私设置的读取与更新
 */
class ActivityStatusManager : ActivityStatusController {
    
    /**
     * Invoked on each use to get the Keva store, which holds the has_permission_sheet_shown flag.
     */
    private val kevaProvider: () -> Keva = ActivityStatusRepoProvider()
    
    private val dispatcher = BatchedListDispatcher("[Activity Status Settings]")

    override val statusLiveData = MutableLiveData<Boolean>()

    /**
     * Read once at construction. Every ?. on it means a write is skipped, and its callback never
     * runs, when the IM host or its settings are absent.
     */
    private val privacySettings: IIMPrivacySettings? = IMHostApi.instance?.imStats
    
    override val unitEvent = BehaviorSubject2<Unit>()

    init {
        dispatcher.start()
    }

    companion object {
        /**
         * 将隐私级别枚举转换为接口要求的值
         */
        fun privacyLevelToCode(level: ChatPrivacyLevel): Int {
            // Maps a level to its stored code. With V2 enabled: PUBLIC 1, FRIENDS 4, NO_ONE 5.
            // Otherwise FRIENDS collapses onto PUBLIC, so both give 1 and NO_ONE gives 2.
            return if (ActivityStatusV2Config.isEnabled()) {
                when (level) {
                    ChatPrivacyLevel.PUBLIC -> 1
                    ChatPrivacyLevel.FRIENDS -> 4
                    ChatPrivacyLevel.NO_ONE -> 5
                }
            } else {
                when (level) {
                    ChatPrivacyLevel.PUBLIC -> 1
                    ChatPrivacyLevel.FRIENDS -> 1
                    ChatPrivacyLevel.NO_ONE -> 2
                }
            }
        }
    }

    override fun isStatusVisible(): Boolean {
        val settings = privacySettings
        return ImPrivacyResolver.isStatusEnabled(settings)
    }
    
    override fun setStatusVisible(visible: Boolean) {
        // Only the live data changes here; the privacy settings, and so what isStatusVisible
        // returns, stay as they were.
        statusLiveData.value = visible
        isStatusVisible()
    }

    override fun showInitPop(
        activity: HostActivity,
        parentFragment: InboxFragmentV2,
        onResult: (Boolean) -> Unit
    ) {
        // Captured before the popup is queued; the callback reports this value and ignores the
        // popup's own result.
        val currentlyEnabled = ImPrivacyResolver.isStatusEnabled(privacySettings)
        PopupManager.tryShowPopup(
            ActivityStatusInitPop(activity, parentFragment) { showAll ->
                onResult(currentlyEnabled)
            },
            "inbox_activity_status_init_pop",
            TriggerIdProvider("inbox_activity_status_init_trigger")
        )
    }
    
    override fun markPermissionSheetShown() {
        kevaProvider().storeBoolean("has_permission_sheet_shown", true)
    }
    
    override fun showPermissionSheet(activity: HostActivity, callback: (Boolean) -> Unit) {
        val currentlyEnabled = ImPrivacyResolver.isStatusEnabled(privacySettings)
        val wrappedCallback: (Boolean) -> Unit = { callback(currentlyEnabled) }
        // EU users always see the option texts; other users see them only when the host reports
        // unread messages.
        val showOptions = if (RegionInfoProvider.activeStatusConfig.euUser) true else IMHostApi.instance?.hasUnreadMessages() == true
        val sheet = PrivacyPermissionSheet(
            activity, 
            activity.supportFragmentManager,
            showOptions
        )
        // The sheet is shown with the wrapped callback first, and only then retitled and restyled
        // for the chat scene.
        sheet.show(wrappedCallback)
        sheet.sheetScene = EnterSource.CHAT
        sheet.statusText.setText(R.string.gd1)
        sheet.setTitleStyle(2)
        sheet.subtitleText.setText(R.string.gco)
        if (showOptions) {
            SparkViewUtils.setTextVisibility(sheet.primaryOptionText, View.VISIBLE)
            SparkViewUtils.setTextVisibility(sheet.secondaryOptionText, View.VISIBLE)
            sheet.setOptionStyle(2)
        } else {
            SparkViewUtils.setTextVisibility(sheet.primaryOptionText, View.GONE)
            SparkViewUtils.setTextVisibility(sheet.secondaryOptionText, View.GONE)
        }
        ActivityStatusService.instance.onStatusSheetShown()
        ActivityStatusLogger.logSheetShow(EnterSource.CHAT)
    }

    override fun getPrivacyLevel(): ChatPrivacyLevel = ImPrivacyResolver.getWhoCanMessage(privacySettings)

    override fun canShowStatus(): Boolean = ImPrivacyResolver.canShowStatus(privacySettings)

    override fun refreshSettings() {
        // Clears the restriction item stored under the active status key.
        privacySettings?.clearRestriction(ActivityStatusKey.activityStatusKey)
    }

    override fun updatePrivacyLevel(level: ChatPrivacyLevel, callback: () -> Unit) {
        // Clears the restriction under the same key before either write path runs.
        privacySettings?.clearRestriction(ActivityStatusKey.activityStatusKey)
        
        // The V2 key is written as a one-entry map through updateSettings, and any other key goes
        // through setPrivacyValue. Both paths use the same code mapping and handlers: the first
        // lambda runs callback, the second emits on unitEvent.
        if (ActivityStatusKey.activityStatusKey == "activity_status_v2") {
            val newSetting = mapOf(
                ActivityStatusKey.activityStatusKey to privacyLevelToCode(level)
            )
            privacySettings?.updateSettings(
                newSetting,
                IoScheduler.io(),
                MainScheduler.main(),
                { callback.invoke() },
                { unitEvent.onNext(Unit) },
                true
            )
        } else {
            privacySettings?.setPrivacyValue(
                ActivityStatusKey.activityStatusKey,
                privacyLevelToCode(level),
                IoScheduler.io(),
                MainScheduler.main(),
                { callback.invoke() },
                { unitEvent.onNext(Unit) },
                true
            )
        }
    }

    override fun isIntroRequired(): Boolean {
        val settings = privacySettings
        // True only when a restriction item for activity_status_v2 exists with showType 0. Null
        // settings or a missing item give false, because null == 0 is false.
        return settings?.getRestrictionItem(0, "activity_status_v2")?.showType == 0
    }

    override fun openStatusEntry(activity: HostActivity, parentFragment: InboxFragmentV2, callback: (Boolean) -> Unit) {
        // With V2 enabled, the entry routes to the activity-status page tagged as coming from the
        // inbox title and never calls callback. Otherwise it queues the edit popup under the init
        // popup's id and trigger, and reports the visibility captured at this point.
        if (ActivityStatusV2Config.isEnabled()) {
            SmartRouter.buildRoute(activity, "aweme://privacy/activity_status_v2_popup")
                .withParam("enter_from", EnterSource.INBOX_TITLE.value)
                .withParam("enter_method", EnterSource.INBOX_TITLE.value)
                .open()
        } else {
            val currentlyEnabled = ImPrivacyResolver.isStatusEnabled(privacySettings)
            PopupManager.tryShowPopup(
                ActivityStatusEditPopup(activity, parentFragment) { showAll ->
                    callback.invoke(currentlyEnabled)
                },
                "inbox_activity_status_init_pop",
                TriggerIdProvider("inbox_activity_status_init_trigger")
            )
        }
    }
}
