package app.ui

import Y.ARunnableS24S0101000_14
import android.os.Build
import android.os.SystemClock
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.service.analytics.IMResourceLoggerService
import com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService
import com.ss.android.ugc.aweme.im.strategy.resourceload.IDMResourceLoadService
import kotlin.jvm.internal.AFwS176S0000000_2
import kotlin.jvm.internal.AFwS190S0000000_14
import kotlin.jvm.internal.AwS541S0100000_14
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object InboxSessionMediator2 : InboxListener {

    override fun onInit() {
        if (InitTrackingExperiment.enabled.value) {
            ConvLoadState.record("init", InboxInitTask())
        }
    }

    override fun onTabEntered() {
        ConvLoadState.record("click_inbox_tab")
        ConvLoadState.record("click_inbox_tab_first_time", AFwS176S0000000_2.`get$arr$`(1038))
        ServiceManager.get().getService(IMResourceLoggerService::class.java).logTabClick()
        PerformanceReporter3.holder.value
        PerformanceReporter3.setActivityStatusTime(System.currentTimeMillis())
    }

    override fun shouldTrackLoadTime(): Boolean =
        LoadTimeExperiment.mode.value == 1 && InboxEventTracker.enabled.value &&
            InboxStats.secondCounter.count() < LazyValue.lazyValue.value

    override fun onNodeVisibilityChange(visible: Boolean) {
        if (visible) {
            ConvLoadState.record("on_node_show")
            ServiceManager.get().getService(IMResourceLoggerService::class.java).logNodeShow()
            ViewUtilsHolder.enabled.set(true)
            val manager = ServiceManager.get().getService(IDMResourceManagementService::class.java)
            manager.reportEvent("dm", ResourceParams.current())
            manager.reportEvent("enter_inbox", ResourceParams.current())
            manager.reportEvent("open_new_page", ResourceParams.current())
            manager.onPrepared(PredictScene.PREDICT_ENTER_INBOX, "NO_UNIQUE_ID")
        } else {
            synchronized(ConvLoadState) {
                if (!ConvLoadState.preloadStarted) {
                    ConvLoadState.preloadStarted = true
                    CoroutineLauncher4.launch(
                        CoroutineScopeFactory.get(Dispatchers2.main),
                        null, null, ChatWorkerTask(null), 3
                    )
                }
            }
            if (InboxStats.loadTimeTrackerEnabled.value && InboxStats.secondCounter.count() < LazyValue.lazyValue.value) {
                InboxStats.secondCounter.increment()
                val now = SystemClock.uptimeMillis()
                val tabClickTime = if (LazyValue.lazyValue.value == 1 || InboxStats.secondCounter.count() == 1) {
                    ConvLoadState.timestamps.get("click_inbox_tab_first_time") ?: 0L
                } else {
                    ConvLoadState.timestamps.get("click_inbox_tab") ?: 0L
                }
                val dataReceivedTime = ConvLoadState.timestamps.get("received_dm_data") ?: 0L
                val elapsed = if (dataReceivedTime <= 0L) -1L else now - dataReceivedTime
                CoroutineLauncher4.launch(
                    CoroutineScopeFactory.get(Dispatchers2.io),
                    null, null,
                    ReportFlowTask((now - tabClickTime).toString(), elapsed.toString(), InboxStats.lastCountCode.toString(), InboxStats.lastPortraitLevel.toString(), null),
                    3
                )
            }
            ServiceManager.get().getService(IMResourceLoggerService::class.java).logNodeHide()
            val loader = ServiceManager.get().getService(IDMResourceLoadService::class.java).getLoader(DimensionType.DIMENSION_DID, true)
            loader.putTarget("vh_preload")
            loader.putKey("vh_preload")
            loader.putExtra("vh_preload")
            loader.putType("vh_preload")
            val uidLoader = ServiceManager.get().getService(IDMResourceLoadService::class.java).getLoader(DimensionType.DIMENSION_UID, true)
            uidLoader.putExtra("conversation_load")
            uidLoader.putType("conversation_load")
            uidLoader.putExtra("action_bar_image_preload")
            uidLoader.putType("action_bar_image_preload")
            uidLoader.putExtra("light_interaction_entry_icon_preload")
            uidLoader.putType("light_interaction_entry_icon_preload")
            uidLoader.putExtra("preshown_sticker_image_preload")
            uidLoader.putType("preshown_sticker_image_preload")
            val leaveManager = ServiceManager.get().getService(IDMResourceManagementService::class.java)
            leaveManager.reportEvent("leave_inbox", ResourceParams.current())
            leaveManager.reportEvent("leave_new_page", ResourceParams.current())
        }
        val store = SessionPoolProvider.getSharedStore()
        if (SessionRefactorExperiment.isEnabled()) {
            SessionRefactorTask.launch("SessionRefactor-InboxSessionMediator-onNodeVisibilityChange", VisibilityChangeTask(store, visible, null))
        }
    }

    override fun onSessionStart() {
        val engine = ChatListEngineHolder.getEngine()
        engine.setListener(ChatListEngineConfig(
            ChatSettings.getConfig().sessionDataMediatorDebounceTimeMs,
            DmCellSnapshotHolder.saveDurationLazy.value,
            DmCellSnapshotHolder.bit20Lazy.value
        ))
        val service = SessionConfigProvider.provide()
        DmRepository.getState()?.let { ds ->
            ds.openPage()
            ChatListEngineHolder.getEngine().sendMessages(
                DmRepository.getDefaultKey(),
                ds.getEngineParams(),
                ListUtils9.toList(ChatListPreloaderFactory(), PortraitStatsFactory(), AFwS190S0000000_14.`get$arr$`(20))
            )
        }
        val store = SessionPoolProvider.getSharedStore()
        if (!EventBus.getDefault().isRegistered(store) && store.sessionStarted.compareAndSet(false, true)) {
            EventBus.getDefault().register(store)
        }
        EventBus.getDefault().register(service)
        InboxEventTracker.track("1")
        InboxEventTracker.track("13")
        ConvLoadState.record("subscribe", ConvExposureResetTask())
    }

    override fun onUnreadBubbleChanged(hasUnread: Boolean) {
        ConvLoadState.record("unread_bubble_show", InboxHideReporter(hasUnread))
    }

    override fun onReceivedDmUnread(uid: Int, botMsg520: Boolean) {
        ConvLoadState.record("received_dm_unread", InboxDataRefresher(uid, botMsg520))
    }

    override fun onReceivedNoticeUnread(hasNotice: Boolean) {
        ConvLoadState.record("received_notice_unread", InboxSortModeUpdateTask(hasNotice))
    }

    override fun onConversationListReceived(data: WidgetListData?) {
        if (data == null) return
        if (data.status == 1) {
            ConvLoadState.record("received_dm_data")
            // The builder comes from a pool and goes back to it once turned into text
            InboxEventTracker.track(StringBuilderUtils.release(StringBuilderUtils.get()
                .append("r(")
                .append(data.items?.size)
                .append('_')
                .append(data.stage)
                .append('_')
                .append(data.source)
                .append('_')
                .append(data.status)
                .append(')')))
            InboxStats.lastPortraitLevel = data.items?.size ?: 0
            if (ReadyFlagHolder.instance.compareAndSet(false, true)) {
                ServiceManager.get().getService(IDMResourceLoadService::class.java)
                    .getPreloader()
                    .load("conversation_list_preload", null, null, null, true, null)
            }
        }
    }

    override fun onUnreadBadgeUpdate() {
        if (!ConvLoadState.isLoaded("received_dm_unread") && !ConvLoadState.isLoaded("received_notice_unread")) return
        ConvLoadState.record("unread_badge_show", InboxBadgeTask())
    }

    @JvmStatic
    fun isPreloadableType(entry: InboxEntranceWrapper): Boolean {
        val t = entry.getType()
        return t == 104 || t == 108 || t == 105 || t == 107
    }

    override fun onItemListUpdated(items: List<InboxItem?>) {
        var firstIndex = -1
        var count = 0
        if (ExperimentFlagC2.isEnabled()) {
            for (i in items.indices) {
                val item = items[i]
                if ((item is InboxEntranceWrapper && isPreloadableType(item))) {
                    firstIndex = i
                    break
                }
            }
            if (ExperimentFlagC2.isEnabled()) {
                InboxStats.entranceIndex.value.set(firstIndex)
            }
        }
        if (items.isNotEmpty()) {
            for (item in items) {
                if (item is InboxEntranceWrapper && isPreloadableType(item)) {
                    count++
                }
            }
        }
        InboxStats.lastStageCode = count
    }

    override fun onScrolled(dx: Int, layoutManager: RecyclerView.LayoutManager?) {
        if (ConvLoadState.scrollTracked) return
        if (!ConvLoadState.isLoaded("click_inbox_tab_first_time", "preloaded", "received_dm_data")) return
        ViewUtils2.postToHandler(ConvLoadState.handler.value, ARunnableS24S0101000_14(dx, layoutManager, 3))
    }

    override fun onTouchEvent(event: MotionEvent?) {
        val action = event?.action ?: -1
        if (action == 0) {
            System.currentTimeMillis()
            if ((ImToggleFlags.get() and 131072) != 0 && !UnreadFlags.collecting) {
                UnreadFlags.collecting = true
                if (Build.VERSION.SDK_INT < 26) {
                    CoroutineLauncher4.launch(CoroutineScopeFactory.get(Dispatchers2.io), null, null, FirstTouchTask(null), 3)
                }
            }
        }
        SessionPoolProvider.getSharedStore()
        DmRepository.getState()?.let { ds ->
            ChatListActorDispatcher.launch(ds.currentPage?.getConfig()?.getKey() ?: DmRepository.getDefaultKey(), InboxListenerTask(event, ds, null))
        }
    }

    override fun onReset() {
        ChatListEngineHolder.getEngine().clear()
        val service = SessionConfigProvider.provide()
        DmRepository.getState()?.let { ds ->
            ds.getItems().clear()
            ds.listeners.value.clear()
            ds.currentPage = null
        }
        EventBus.getDefault().unregister(service)
        val store = SessionPoolProvider.getSharedStore()
        val callback = AwS541S0100000_14(store, 2090)
        SessionConfigProvider.provide().getController().registerCallback(callback)
        InboxHideReporter2.initialized = true
        val job = InboxHideReporter2.job
        if (job != null && !job.isCompleted) {
            job.cancel(null)
        }
        InboxEventTracker.track("3")
        InboxStats.lastCountCode = -1
        InboxStats.lastPortraitLevel = -1
        InboxStats.secondCounter.set(0)
        InboxStats.groupCountValue = 0
        InboxStats.firstCounter = 0
        InboxStats.lastStageCode = 0
        InboxStats.reportedFlag = false
        if (ExperimentFlagA.isEnabled()) {
            InboxStats.tabOpenEvents.value.set(false)
            InboxStats.sortEvents.value.clear()
            InboxStats.groupCounter.value.clear()
            InboxStats.eventLog.value.clear()
            InboxStats.clickEvents.value.clear()
            InboxStats.bindEvents.value.set(-1)
            InboxStats.bindFlag.value.set(-1)
            InboxStats.listEvents.value.set(-1)
            InboxStats.pendingCounter.value.set(-1)
            InboxStats.exposureCounter.value.set(-1)
            InboxStats.clickCounter.value.clear()
            InboxStats.dataEvents.value.clear()
            InboxStats.searchEvents.value.clear()
            InboxStats.eventName.value.set("")
            InboxStats.lastCounter.value.set(-1)
            InboxStats.initFlag.value.set(0)
        }
        if (ExperimentFlagB2.isEnabled()) {
            InboxStats.startedFlag.value.set(false)
            InboxStats.resumeFlag.value.set(false)
            InboxStats.resumeIndex.value.set(-1)
            InboxStats.resumeReported.value.set(false)
            InboxStats.resumeEvents.value.clear()
            InboxStats.bindCounter.value.set(-1)
        }
        if (ExperimentFlagC2.isEnabled()) {
            InboxStats.entranceIndex.value.set(-1)
        }
        ConvLoadState.timestamps.clear()
        ConvLoadState.cleared = true
        ConvLoadState.resetFlag = true
        ConvLoadState.finished = true
    }

    override fun onReportFluency(type: String, attributes: JSONObject) {
        when (type) {
            "quick_reply_list" -> {
                val map = mutableMapOf<String, String?>()
                val settings = BusinessChatServiceHolder.getService(IIMBusinessChatService.DEFAULT).getSettingsService()
                map["account_type"] = settings.getAccountType(UserIdProvider.getCurrentUserId())
                map["quick_reply_count"] = settings.getQuickReplyCount().toString()
                for (key in attributes.keys()) {
                    map[key] = attributes.optString(key)
                }
                ServiceLocator5.accountService.reportFps()
                EventLogger13.trackEventAll("quick_reply_list_fps", map)
            }
            "im_message_request_page_fluency" -> {
                val session = ChatTraceRecorder.currentTraceSession
                val snapshot = if (session != null) ChatTraceRecorder.sessionMap[session] else null
                val map = mutableMapOf<String, String?>()
                for (key in attributes.keys()) {
                    val value = JSONObjectProtectorUtils.getString(attributes, key)
                    map[key] = value
                }
                val scene = ChatTraceRecorder.currentTraceSession ?: MessageRequestDataSource.ALL_STRANGER
                val totalUnread: Long = if (ChatTraceRecorder.currentTraceSession != null) {
                    ContactRepository.get().getItems(scene).sumOf { it.unreadCount }
                } else -1L
                val totalCount: Int = if (ChatTraceRecorder.currentTraceSession != null) {
                    ContactRepository.get().getItems(scene).size
                } else -1
                map["account_type"] = BusinessChatServiceHolder.getService(IIMBusinessChatService.DEFAULT).getSettingsService().getAccountType(UserIdProvider.getCurrentUserId())
                snapshot?.let {
                    map["request_message_count"] = it.messageCount.toString()
                    map["cur_page_unread_cnt"] = it.unreadCount.toString()
                }
                map["unread_cnt"] = totalUnread.toString()
                map["request_total_count"] = totalCount.toString()
                ServiceLocator5.accountService.reportFps()
                EventLogger13.trackEventAll("im_message_request_page_fluency", map)
            }
            "inbox_page" -> {
                attributes.put("total_conv_size", ConvLoadState.totalConvSize)
                val inboxSize: Int? = DmRepository.getState()?.let { ds ->
                    val widget = ds.getListState().getLatest() as WidgetListData?
                    val size = widget?.items?.size
                    if (widget != null && size != null) size else 0
                }
                val curPageUnread: Int? = DmRepository.getState()?.getUnreadCount()
                attributes.put("inbox_conv_size", inboxSize)
                attributes.put("account_type", BusinessChatServiceHolder.getService(IIMBusinessChatService.DEFAULT).getSettingsService().getAccountType(UserIdProvider.getCurrentUserId()))
                attributes.put("unread_cnt", ConvLoadState.unreadCount)
                attributes.put("cur_page_unread_cnt", curPageUnread)
                ConvLoadState.sendFluency("im_conv_fluency", attributes)
            }
        }
    }
}
