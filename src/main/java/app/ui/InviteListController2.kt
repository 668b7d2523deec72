/*
 * Applies a new item list from the invite-list presenter and keeps one status row in it in step
 * with the link-mic status response, collecting changed indexes in updateIndexList. After the
 * status step it recomputes the presenter's multi-host status, may mark the first pending seat for
 * refresh, asks the view to refresh the collected indexes, and optionally logs the list. The other
 * overrides expose the presenter's items and their selectable subset.
 */
package app.ui

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.chatroom.interact.model.MGetUserLinkmicStatusResponse
import com.ss.android.ugc.tiktok.lite.R

class InviteListController2(val presenter: BaseMultiCoHostInviteListPresenter) :
    LinkmicStatusHandler {

    override fun updateStatus(
        items: ItemList3,
        needLog: Boolean,
        updateIndexList: MutableSet<Int>,
        getDuoStatusResponseData: MGetUserLinkmicStatusResponse.ResponseData?
    ) {
        // The passed list replaces the presenter's items before any status row is added, so every
        // edit below applies to it.
        presenter.items = items
        // Status rows are only managed while the user is not in link mic; otherwise the list is
        // left as given.
        if (!ServiceLocator26.get(IInteractService::class.java)
                .isInLinkMic()
        ) {
            // Labelled block: return@update skips the rest of the status step, including marking
            // every index, and goes on to the status recompute.
            run update@{
                if (ServiceLocator7.getMultiHostService().isActive()) {
                    // An active multi-host session appends a type-4 row with a fixed string,
                    // regardless of the response.
                    val defaultText = DisplayUtils3.getStringResource(R.string.uw7)
                    presenter.items.add(
                        CoHostInvitationStatusItem(
                            defaultText ?: "",
                            4
                        )
                    )
                } else if (presenter.items.isEmpty()) {
                    if (getDuoStatusResponseData?.statusTextType == 0) {
                        // default text type: no status item is added
                        return@update
                    }
                    val statusText = getDuoStatusResponseData?.statusText ?: ""
                    presenter.items.add(
                        CoHostInvitationStatusItem(
                            statusText,
                            6
                        )
                    )
                } else if (getDuoStatusResponseData?.statusTextType != 0) {
                    // 只有当不是默认类型时才添加或更新状态项
                    if (!presenter.items.any { item ->
                            item is CoHostInvitationStatusItem
                        }) {
                        // No status row is inserted unless the view reports canShowStatus as true.
                        if (!CommonExt.isTrue(presenter.view?.canShowStatus)) {
                            return@update
                        }
                        val statusText = getDuoStatusResponseData?.statusText ?: ""
                        val firstInvitation = CommonExt.findWithIndex(presenter.items) {
                            it is CoHostInvitationItem
                        }
                        // The status row goes right after the first invitation item, e.g. an
                        // invitation at index 2 puts it at 3; with no invitation it goes to the
                        // top.
                        val dividerIndex =
                            if (firstInvitation.first != null) firstInvitation.second + 1 else 0
                        presenter.items.add(
                            dividerIndex, CoHostInvitationStatusItem(
                                statusText,
                                6
                            )
                        )
                    } else {
                        // 只更新现有状态项的内容，不更改其类型
                        val statusText = getDuoStatusResponseData?.statusText ?: ""
                        // Only the first status row gets the new text, and the block exits without
                        // marking any index.
                        presenter.items.forEach { item ->
                            if (item is CoHostInvitationStatusItem) {
                                    item.content = statusText
                                return@update
                            }
                        }
                    }
                } else if (!presenter.items.removeAll { it is CoHostInvitationStatusItem }) {
                    return@update
                }
                // Every position in the list is marked for refresh after any add or removal above.
                presenter.items.withIndex().map { updateIndexList.add(it.index) }
            }
        }
        // The previous status is kept so a change can be detected against the newly computed one.
        val lastMultiHostStatus = presenter.lastStatus
        presenter.lastStatus = presenter.computeStatus()
        if (CoHostInviteManager.isOffliveInviteEnabled()) {
            if (lastMultiHostStatus != presenter.lastStatus) {
                // multi host status changed, refresh the first invite
                presenter.firstPendingSeat()?.let(updateIndexList::add)
            }
        }

        presenter.view?.let {
            // The view is refreshed only when at least one index was collected.
            if (updateIndexList.size > 0) {
                it.refresh(presenter.shouldAutoRefresh(), true, updateIndexList)
            }
        }

        if (needLog) {
            EventTracker19.trackList(presenter.items)
        }
    }

    override fun isAttached(): Boolean {
        return presenter.view?.isViewValid() == true
    }

    override fun getItems(): ItemList3 {
        return presenter.items
    }

    /**
     * Builds a fresh list of only BaseListItem entries flagged selectable; the presenter's list is
     * not changed.
     */
    override fun getSelectable(): ItemList3 {
        val items = ItemList3()
        for (item in presenter.items) {
            if (item is BaseListItem && item.selectable) {
                items.add(item)
            }
        }
        return items
    }
}
