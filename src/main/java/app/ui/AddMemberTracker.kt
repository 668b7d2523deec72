/*
 * Records add-member panel stage timestamps and reports add-member analytics events. resetStages
 * or showToast sets the chat type, group type and source for a new panel and clears the stage
 * times. The mark methods pass this tracker and a PanelStage to CreatePanelStageCalculator, and
 * getStageTimes exposes stageTimes. reportEvent appends the current addMemberData context to every
 * event, so each event carries the context set by the latest resetStages or showToast.
 * dismissSheet latches whether the current request is the first in the panel, and setListener
 * reports that as is_first.
 */
package app.ui

class AddMemberTracker : AddMemberMonitor {
    private var addMemberData = AddMemberData()
    /**
     * Reported as is_first. It is reset to true when a new panel context is set and is overwritten
     * by dismissSheet.
     */
    private var isFirst: Boolean = true
    /**
     * Comma-joined contact names from the panel config, sent as tab_list only when non-empty.
     */
    private var tabList = ""
    private val paramsBuilder = DefaultTrackParamsMonitor()

    /**
     * getStageTimes returns this same map, so callers see later marks and clears.
     */
    private val stageTimes: MutableMap<PanelStage, Long> = mutableMapOf()
    override fun getStageTimes(): Map<PanelStage, Long> {
        return stageTimes
    }

    override fun markReadyToLoadData() {
        CreatePanelStageCalculator.markStage(this, PanelStage.READY_TO_LOAD_DATA)
    }

    override fun markCacheHit() {
    }

    override fun markReadyToRenderData() {
        CreatePanelStageCalculator.markStage(this, PanelStage.READY_TO_RENDER_DATA)
    }

    override fun markFinishRenderData() {
        CreatePanelStageCalculator.markStage(this, PanelStage.FINISH_RENDER_DATA)
    }

    override fun markFinishCreatePanel() {
        CreatePanelStageCalculator.markStage(this, PanelStage.FINISH_CREATE_PANEL)
    }

    override fun markFinishLoadData() {
        CreatePanelStageCalculator.markStage(this, PanelStage.FINISH_LOAD_DATA)
    }

    override fun onRetry() {
        reportEvent("add_group_member_start", mapOf())
    }

    override fun showToast(chatType: String, fromSource: String) {
        // Both chat type and group type come from the same chatType argument. A fresh
        // AddMemberData also resets isFirstRequestInPanel to true and totalDurationStart to 0.
        addMemberData = AddMemberData(
            ChatSdkCompatUtil.getInstance().getChatType(chatType),
            ChatSdkCompatUtil.getInstance().getGroupType(chatType),
            fromSource = fromSource
        )
        isFirst = true
        stageTimes.clear()
    }

    override fun dismissSheet() {
        // Inside apply, isFirst resolves to the tracker's field, because AddMemberData has none.
        // The first call therefore copies true, and later calls copy false until a new context
        // replaces addMemberData.
        addMemberData.apply {
            isFirst = isFirstRequestInPanel
            isFirstRequestInPanel = false
        }
    }

    override fun markStart() {
        // A non-zero start enables total_duration in setListener.
        addMemberData.totalDurationStart = System.currentTimeMillis()
    }

    override fun reportPanelShow() {
        val params = mutableMapOf<String, String>().apply {
            // this@AddMemberTracker is needed because a plain this inside apply is the map being
            // built.
            putAll(CreatePanelStageCalculator.getPanelDurations(this@AddMemberTracker))
            if (tabList.isNotEmpty()) {
                this["tab_list"] = tabList
            }
        }
        reportEvent("add_group_member_panel_show", params)
    }

    /**
     * 上报 imsdk_group_chat_add_member 事件
     */
    override fun showDialog(chatId: String?, selectedMembersTracker: RequestTrackerInfo?, memberSize: Int?) {
        // Nothing is reported when either chatId or the tracker is null.
        chatId ?: return
        selectedMembersTracker ?: return
        val map = paramsBuilder.buildAddParams(memberSize ?: 0, chatId, selectedMembersTracker.getTrackParams())
        // The built map is copied into a mutable one so is_success can be overridden.
        val mutableMap = mutableMapOf(*map.toList().toTypedArray())
        // Only an explicit 0 sets is_success to "0". A null memberSize is passed to the builder as
        // 0 but does not trigger this branch.
        if (memberSize == 0) {
            mutableMap["is_success"] = "0"
        }
        AwemeService.ensureInitialized()
        IMEventTrack.trackEvent("imsdk_group_chat_add_member", mutableMap)
    }

    override fun setListener(resultParams: AddMemberResultParams) {
        mutableMapOf(
            "member_num" to resultParams.memberNum.toString(),
            "network_duration" to resultParams.networkDuration.toString(),
            "process_duration" to resultParams.processDuration.toString(),
            "result_status" to resultParams.resultStatus.value.toString(),
            "is_first" to isFirst.toFlagString()
        ).apply {
            if (resultParams.memberType.isNotEmpty()) {
                this["member_type"] = resultParams.memberType
            }
            if (resultParams.resultStatus == ResultStatus.SUCCESS) {
                this["success_member_num"] = resultParams.successMemberNum.toString()
            }
            // Skipped while totalDurationStart is still the default 0. For example, a start at
            // 1000 and a call at 4500 report 3500.
            if (addMemberData.totalDurationStart > 0) {
                this["total_duration"] =
                    (System.currentTimeMillis() - addMemberData.totalDurationStart).toString()
            }
            // An error code of 0 counts as no error and is left out.
            if (resultParams.errorCode != null && resultParams.errorCode != 0) {
                this["error_code"] = resultParams.errorCode.toString()
            }
            // stay_duration is measured from the READY_TO_CREATE_PANEL stage marked in resetStages
            // and is sent only for successful results.
            val clickTime = stageTimes.get(PanelStage.READY_TO_CREATE_PANEL)
            if (resultParams.resultStatus == ResultStatus.SUCCESS && clickTime != null) {
                this["stay_duration"] = (System.currentTimeMillis() - clickTime).toString()
            }
            reportEvent("add_group_member_result", this)
        }
    }

    override fun resetStages(chatContext: ChatContext) {
        // Clearing first makes READY_TO_CREATE_PANEL the only stage of the new panel.
        stageTimes.clear()
        CreatePanelStageCalculator.markStage(this, PanelStage.READY_TO_CREATE_PANEL)
        // For any other ChatContext type the method returns early. The stage is still marked, but
        // the previous addMemberData, isFirst and tabList stay in place and no start event is
        // sent.
        when (chatContext) {
            is ChatDetailDelegate -> {
                addMemberData = AddMemberData(
                    ChatSdkCompatUtil.getInstance().getChatType(chatContext.sessionInfo.chatId),
                    ChatSdkCompatUtil.getInstance().getGroupType(chatContext.sessionInfo.chatId),
                    fromSource = chatContext.getFrom()
                )
            }

            is TabChatContext -> {
                addMemberData = AddMemberData(
                    ChatSdkCompatUtil.getInstance().getChatType(chatContext.getChatId()),
                    ChatSdkCompatUtil.getInstance().getGroupType(chatContext.getChatId()),
                    fromSource = chatContext.getFrom()
                )
            }

            else -> return
        }
        isFirst = true
        // Any exception, including a failed cast when the panel config is not
        // ContactSelectorItems, leaves tabList empty, so tab_list is not reported.
        tabList = try {
            (chatContext.getPanelConfig() as ContactSelectorItems).selectedItems.joinToString(
                ",",
                transform = { it.contactName })
        } catch (e: Exception) {
            ""
        }
        // Sends add_group_member_start with the newly set context.
        onRetry()
    }

    fun reportEvent(event: String, extras: Map<String, String>) {
        AwemeService.ensureInitialized()
        val params = mutableMapOf<String, String>().apply {
            putAll(extras)
            // Context keys are added after the extras, so they override extras that use the same
            // names.
            putAll(
                mapOf(
                    "chat_type" to addMemberData.chatType,
                    "group_type" to addMemberData.groupType,
                    "from_source" to addMemberData.fromSource
                )
            )
        }
        IMEventTrack.trackEvent(event, params)
    }
}
