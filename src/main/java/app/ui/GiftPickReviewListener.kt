/*
 * Listens asynchronously for gift pick review messages and copies each result's status and reject
 * reason into the presenter's two wish lists, matching rows by gift id. After updating, it clears
 * the view's items, shows the empty state, re-syncs the selection, and reports a setting error
 * when nothing is set. While the presenter stays active it remains registered; after handling a
 * message for an inactive presenter it unregisters itself.
 */
package app.ui

import com.bytedance.android.livesdk.model.message.ViewerPicksGiftPickReviewMessage
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener

/**
 * 监听心愿单审核消息
 */
internal class GiftPickReviewListener(val presenter: ViewerWishesState) : OnIMMessageListener {
    override fun messageListenerBizTag() = "ViewerWishesSettingPresenter"

    override fun messageListenerType() = IMListenerType.ASYNC

    override fun onMessage(message: IMessage?) {
        // Other message types, and any message that arrives once messageManager is null, are
        // ignored and leave all state untouched.
        if (message is ViewerPicksGiftPickReviewMessage && presenter.messageManager != null) {
            Logger.info(
                "ViewerWishesSettingPresenter",
                "pollingSettingsList on message, ${message.status}, ${message.rejectReason}"
            )
            //更新心愿单列表的审核状态
            presenter.viewerWishesItems?.forEach { item ->
                if (item.giftId == message.giftPick?.giftId) {
                    // In this list the review status is stored in count and the reject reason in
                    // extra.
                    item.count = message.status.toLong()//status
                    item.extra = message.rejectReason//rejectReason
                }
            }

            // Rows with no giftPick are skipped, so only rows with a gift pick whose id matches
            // get the new status.
            presenter.giftPickWithStatusList?.forEach { item ->
                if (item.giftPick != null && item.giftPick?.giftId == message.giftPick?.giftId) {
                    item.status = message.status //status
                    item.rejectReason = message.rejectReason//rejectReason
                }
            }

            // hasSettings is read only after both lists are updated, so the empty state and error
            // report reflect the new review result.
            val hasSettings = presenter.hasSettings()
            with(presenter.view) {
                clearItems()
                showEmptyState(hasSettings)
            }
            presenter.updateSelectionAndNotify()
            if (!hasSettings) {
                presenter.reportSetError()
            }
            if (!presenter.isActive()) {
                presenter.messageManager?.removeMessageListener(this)
            }
        }
    }
}
