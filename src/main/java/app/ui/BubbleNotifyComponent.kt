/*
 * Links one bubble config and its tooltip to the notify queue: getComponentType picks mode 1 or 17
 * from the config and a setting, and every callback branches on that mode. Mode 1 acts on all
 * tooltips held by GuideManager, either hiding them all or dropping queued ones tied to the shown
 * bubble. Mode 17 acts only on one component's messageInfo. After an item is shown, both modes
 * also dismiss the current page in dark mode.
 */
package app.ui

import com.bytedance.android.livesdk.livesetting.model.LiveMessagePlatformBubbleConfig
import com.bytedance.android.livesdk.livesetting.other.LiveMsgNotifyReceiveTrackSetting
import com.bytedance.android.livesdk.livesetting.other.LiveMustBubbleOptimizeAndroidSetting
import app.lambdas.BubbleRunnable

class BubbleNotifyComponent(
    val config: LiveMessagePlatformBubbleConfig,
    val messageInfo: MessageTooltipInfo
) : NotifyDisplayInfo, NotifyListener {
    /**
     * Gives 17 when priority is zero or less while the setting is 2, or when scene is 2 while the
     * setting is 1; otherwise 1. For example, priority 0 with setting 2 gives 17, priority 5 with
     * scene 2 and setting 1 gives 17, and a setting other than 1 or 2 always gives 1.
     */
    override fun getComponentType(): Int {
        return if ((config.priority > 0 || LiveMustBubbleOptimizeAndroidSetting.getValue() != 2) &&
            (config.scene != 2 || LiveMustBubbleOptimizeAndroidSetting.getValue() != 1)
        ) {
            1
        } else {
            17
        }
    }

    override fun getSceneInfo(): MessageType = MessageType.MESSAGE
    override fun getRenderInfo(): BubbleType = BubbleType.BUBBLE
    override fun getAvoidScenes(): List<String>? = null
    override fun getUiInfo(): UiInfo? = null
    /**
     * Enablement comes from a global setting only, so it is the same for every config.
     */
    override fun isEnabled(): Boolean = LiveMsgNotifyReceiveTrackSetting.getValue()

    override fun onItemShown(
        index: Int,
        completionHandler: Int,
        currentCard: NotifyItem,
        shownCards: InactiveInfo,
        isForeUpdate: Boolean
    ) {
        val type = getComponentType()
        if (type == 1) {
            // Only a forced update of a BubbleRecord2 card clears queued tooltips; other shown
            // cards still reach the dark-mode check below.
            if (isForeUpdate && currentCard is BubbleRecord2) {
                val currentPage = GuideManager.currentPage
                val messages = mutableListOf<MessageTooltipInfo>()
                val page = currentPage?.page
                if (page != null) {
                    val tooltipList = GuideManager.pendingQueues[page]
                    if (tooltipList != null) {
                        // Matches are collected first and removed afterwards so the pending queue
                        // is not changed while it is being iterated.
                        tooltipList.forEach { tooltipRecord ->
                            val bubbleRecord = GuideManager.recordsByKey[tooltipRecord.message]
                            // A tooltip matches when the record stored under its message carries
                            // the shown card's bubbleId.
                            if (bubbleRecord?.bubbleId == currentCard.bubbleId) {
                                messages.add(tooltipRecord)
                            }
                        }
                        messages.forEach { tooltipRecord ->
                            tooltipList.remove(tooltipRecord)
                            tooltipRecord.tooltip.dismiss()
                            GuideManager.removeTooltip(tooltipRecord, page, "unable")
                        }
                    }
                }
            }
            if (GuideManager.isDarkMode()) {
                GuideManager.currentPage?.let { GuideManager.dismissPage(it, 4) }
            }
        } else if (getComponentType() == 17) {
            val displayInfo = currentCard.getDisplayInfo()
            // The tooltip removed is the one owned by the shown card's component, not this one's,
            // and removeTooltip gets a null page when no page is current.
            if (displayInfo is BubbleNotifyComponent) {
                val targetMessage = displayInfo.messageInfo
                if (isForeUpdate) {
                    val currentPage = GuideManager.currentPage
                    GuideManager.removeTooltip(targetMessage, currentPage?.page, "unable")
                }
            }
            if (GuideManager.isDarkMode()) {
                GuideManager.currentPage?.let { GuideManager.dismissPage(it, 4) }
            }
        }
    }

    override fun onItemsUpdated(permissionType: Int, cardSlotList: List<String>) {
        val type = getComponentType()
        if (type == 1) {
            // Without the cleanScreen slot tooltips are hidden; with it, a runnable is posted
            // after 500 ms, and nothing happens if mainHandler is null.
            if (!cardSlotList.contains(CardSlot.cleanScreen.slotName)) {
                GuideManager.hideAll()
            } else {
                val handler = GuideManager.mainHandler
                if (handler != null) {
                    ViewUtils5.postDelayed(500, handler, TooltipActiveRunnable)
                }
            }
        } else if (getComponentType() == 17) {
            if (!cardSlotList.contains(CardSlot.cleanScreen.slotName)) {
                val currentPage = GuideManager.currentPage
                GuideManager.hideTooltip(messageInfo, currentPage?.page ?: "")
            } else {
                val handler = GuideManager.mainHandler
                if (handler != null) {
                    ViewUtils5.postDelayed(500, handler, BubbleRunnable(this, 189))
                }
            }
        }
    }

    override fun onItemRemoved(index: Int) {
        val type = getComponentType()
        if (type == 1) {
            // Mode 1 hides every tooltip, while mode 17 hides only this component's messageInfo.
            GuideManager.hideAll()
        } else if (getComponentType() == 17) {
            val currentPage = GuideManager.currentPage
            GuideManager.hideTooltip(messageInfo, currentPage?.page ?: "")
        }
    }
}
