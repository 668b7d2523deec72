/*
 * Base presenter for the multi co-host search fragment: it holds the latest search cells, request
 * tracking state and the last request id, and declares the search, invite, retry, cancel, paging,
 * loading and reporting operations each subclass must implement.
 */
package app.ui

import com.bytedance.android.live.liveinteract.linkroom.business.contract.InteractDialogFragmentBaseContract
import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostSearchContract
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostSearchFragment
import com.bytedance.android.livesdk.chatroom.interact.model.SearchRivalsResponse
import com.bytedance.android.livesdkapi.depend.model.live.Room
import kotlin.jvm.internal.AwS372S0200000_13

abstract class InteractSearchPresenterBase(view: MultiCoHostSearchFragment) :
    InteractDialogFragmentBaseContract.AbsPresenter<MultiCoHostSearchContract.AbsView>(view) {

    var rivalCells: List<SearchRivalsResponse.Cell> = emptyList()

    /**
     * Starts as the same empty list as rivalCells, but it is a separate var, so reassigning one
     * does not change the other.
     */
    var displayCells = rivalCells

    /**
     * -1 until a request id is stored.
     */
    var lastRequestId = -1

    var searchRequests: RequestGroup = RequestGroup()
    var pendingRequests: RequestGroup = RequestGroup()

    abstract fun inviteUser(item: InviteItem, type: InviteType, isReInvite: Boolean, timeoutMs: Long)

    abstract fun onRoomSelected(room: Room)

    abstract fun onRoomInvite(item: InviteItem, room: Room)

    abstract fun clearSearch()

    abstract fun onPageChanged(page: Int)

    abstract fun retryInvite(item: InviteItem, type: InviteType, isReInvite: Boolean, timeoutMs: Long)

    abstract fun searchByKeyword(orientation: Int, keyword: String, callback: AwS372S0200000_13)

    abstract fun reportInviteResult(status: Int, uid: Long, reason: String)

    abstract fun cancelInvite(item: InviteItem)

    abstract fun onKeywordChanged(keyword: String)

    abstract fun setLoading(loading: Boolean)
}
