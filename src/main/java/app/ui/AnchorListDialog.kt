/*
 * Shows the anchor's list of show users and lets it be submitted as an ordered list. initViews
 * reads the account status, styles the status and layout buttons from it, then fills the list from
 * the current link players (status 0) or from the show's user lists (status 1 or 2). Both fill
 * paths record each linkmic id's order in linkmicOrderMap. updateUserListWhenIdleForUpdate later
 * reconciles that map when players join or leave. onConfirmClick reads the rows back in adapter
 * order and hands them to the callback.
 */
package app.ui

import android.content.Context
import android.view.View

import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multilive.model.CreateShowParams
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

import webcast.data.multi_guest_play.ShowListUser

internal class AnchorListDialog(
    context: Context,
    private val actionListener: AnchorListCallback2,
    private var linkPlayers: List<LinkPlayerInfo>?,
    private val showInfo: LiveShowUserListData?,
    private var showId: Long?,
    private val isHost: Boolean?,
    private val dataChannel: DataChannel?,
    private val excludeIds: List<String>?,
    private val sourceString: PlayTrafficData
) : ShowListBaseDialog(context) {
    private var statusButton: LoadingIconButton? = null
    private var layoutButton: LoadingIconButton? = null
    private var isActionDoing = false
    private var tvEmpty: View? = null
    /**
     * Called when the close icon is tapped and after a guarded confirm; the unguarded confirm path
     * does not call it.
     */
    var onDismissListener: (() -> Unit)? = null
    /**
     * Maps a linkmic id string to its order. Idle fills number it from 1, and in-show fills copy
     * each user's given order. Entries are added, overwritten or removed but never cleared, so ids
     * from an earlier fill can remain.
     */
    private val linkmicOrderMap = HashMap<String, Int>()
    private var tcm_source: String = "info_icon"
    private val dragHelper = DragTouchHelper(AnchorListHelper(this))

    override fun initViews() {
        super.initViews()
        statusButton = findViewById(R.id.umw)
        layoutButton = findViewById(R.id.umy)
        dragHelper.attach(userList)
        tvEmpty = findViewById(R.id.n0u)
        layoutButton?.setText(DisplayUtils3.getStringResource(R.string.p3a))
        titleIcon?.setClickListener {
            DragHintOverlay(context).show()
        }
        closeIcon?.setClickListener {
            onDismissListener?.invoke()
            dismiss()
        }
        // With no current account the buttons get status 0, but the when below matches no branch
        // for a null status and the list stays unfilled.
        val status = AccountProvider.current()?.getStatus()
        updateStatusButton(status ?: 0)
        when (AccountProvider.current()?.getStatus()) {
            STATUS_IDLE -> {
                updateUserListWhenIdle(linkPlayers, excludeList = excludeIds)
            }

            1, 2 -> {
                updateUserListWhenInShow(showInfo)
            }
        }
        // When link style is off and a multi-guest link is running, the empty view follows whether
        // the initial linkPlayers has entries.
        if (!MultiGuestConfig.isLinkStyleEnabled()) {
            val linkService = ServiceLocator26.getService(IInteractService::class.java)
            if (linkService?.isMultiGuestLinking() == true) {
                if (!linkPlayers.isNullOrEmpty()) {
                    tvEmpty?.let { ViewHider.hide(it) }
                } else {
                    tvEmpty?.let { ViewVisibility4.applyVisibility(View.VISIBLE, it) }
                }
            }
        }
    }

    override fun bindData() {
        cameraProxy.register(
            ListUserData::class.java,
            ListUserDelegate(ListUserCallback(this), dataChannel)
        )
        cameraProxy.register(
            TitleItem2::class.java,
            GuestPlaceholderDelegate(null)
        )
        cameraProxy.register(
            LiveShowDescGuidanceItemData::class.java,
            MultiGuestShowDelegate {

            }
        )
    }

    /**
     * Walks the adapter's current items in display order and converts only user rows, skipping
     * titles and the guidance item; order comes from each row's ShowListUser, not from its index.
     */
    private fun buildUserListParams(): List<CreateShowParams.ListUser> {
        val listUser = ArrayList<CreateShowParams.ListUser>()
        cameraProxy.items.forEach {
            if (it is ListUserData) {
                val listUserTemp = CreateShowParams.ListUser()
                listUserTemp.userId = it.showListUser.userId
                listUserTemp.linkmicId = it.showListUser.linkmicIdStr
                listUserTemp.order = it.showListUser.order
                listUser.add(listUserTemp)
            }
        }
        return listUser
    }

    /**
     * With layout function 7 and link style both on, submission, dismissal and onDismissListener
     * run only inside the ShowStartGuard callback; otherwise the list is submitted at once and
     * DialogLifecycleHelper is told of the dismissal.
     */
    private fun onConfirmClick() {
        MultiGuestManager.lazyInstance
        LayoutFlagsProvider.get()
        if (MultiGuestLayoutFlags.hasLayoutFunction(7) && MultiGuestConfig.isLinkStyleEnabled()) {
            ShowStartGuard.guardStart(context, "live_show", {
                actionListener.submitUserList(buildUserListParams(), sourceString)
                dismiss()
                onDismissListener?.invoke()
            }, true)
        } else {
            actionListener.submitUserList(buildUserListParams(), sourceString)
            dismiss()
            DialogLifecycleHelper.onDismissed(this)
        }
    }

    /**
     * The layout button is visible while a live show is active or enabled, but enabled and wired
     * to onConfirmClick only when enabled; with neither flag it is hidden.
     */
    private fun updateActionButton() {
        if (LiveShowUtil.isLiveShowActive() || LiveShowUtil.isLiveShowEnabled()) {
            layoutButton?.setVisibility(View.VISIBLE)
            layoutButton?.applyStyle(R.style.a5r)
            if (LiveShowUtil.isLiveShowEnabled()) {
                layoutButton?.setEnabled(true)
                layoutButton?.setThrottledClick(500) {
                    onConfirmClick()
                }
            } else {
                layoutButton?.setEnabled(false)
                layoutButton?.setThrottledClick(500) {}
            }
        } else {
            layoutButton?.setVisibility(View.GONE)
        }
    }

    /**
     * Status 0 shows the start style, and a click sets loading and isActionDoing. Statuses 1 and 2
     * toast on click, 3 has a click that does nothing, and any other value leaves the button
     * unchanged. The layout button is refreshed in every case.
     */
    private fun updateStatusButton(number: Int) {
        when (number) {
            STATUS_IDLE -> {
                statusButton?.apply {
                    setText(DisplayUtils3.getStringResource(R.string.p8y))
                    applyStyle(R.style.a5s)
                    setThrottledClick(500) {
                        setLoading(true)
                        isActionDoing = true
                    }
                }
            }
            1, 2 -> {
                statusButton?.apply {
                    setText(DisplayUtils3.getStringResource(R.string.p8u))
                    applyStyle(R.style.a6e)
                    setClickListener {
                        TikTokToast.showToast(DisplayUtils3.getStringResource(R.string.nvo))
                    }
                }
            }
            3 -> {
                statusButton?.apply {
                    setText(DisplayUtils3.getStringResource(R.string.p8u))
                    applyStyle(R.style.a6e)
                    setClickListener {  }
                }
            }
            else -> {}
        }
        updateActionButton()
    }

    /**
     * A null data leaves both the list and the order map untouched; otherwise the list is rebuilt
     * as guidance item, showing user, online users, then a header and offline users when any
     * exist.
     */
    fun updateUserListWhenInShow(data: LiveShowUserListData?) {
        Logger26.debug("LiveShowAnchorListDialog", "updateUserListWhenInShow")
        if (data == null) {
            return
        }
        cameraProxy.submitList(ItemList3().apply {
            val aBoolean = AppSettings2.guidanceSetting.getValue()
            if (!aBoolean) {
                add(LiveShowDescGuidanceItemData(0))
            }
            val showingUser = data.showingUser
            if (showingUser != null) {
                add(ListUserData(showingUser, true, -1))
                linkmicOrderMap[showingUser.linkmicIdStr] = showingUser.order
            }
            data.onlineUsers?.apply {
                forEach { user ->
                    add(ListUserData(user, true, -1))
                    linkmicOrderMap[user.linkmicIdStr] = user.order
                }
            }
            data.offlineUsers?.apply {
                if (isNotEmpty()) {
                    add(TitleItem2(DisplayUtils3.getStringResource(R.string.p8w), 6))
                }
                forEach { user ->
                    val isOn = linkPlayers?.any { it.mInteractIdStr == user.linkmicIdStr } ?: false
                    add(ListUserData(user, isOn, -1))
                    linkmicOrderMap[user.linkmicIdStr] = user.order
                }
            }
        })
    }

    /**
     * Reconciles linkmicOrderMap with a new player list, then redraws without renumbering.
     * Example: map {a:1,b:2,c:3,d:4,e:5} and players [a,c,e,f]. Here b and d are leftovers and f
     * is new. Removing d then b gives {a:1,c:2,e:3}, and f is appended as 4. A null list changes
     * nothing.
     */
    fun updateUserListWhenIdleForUpdate(
        linkPlayers: List<LinkPlayerInfo>?,
        needNotify: Boolean
    ) {
        Logger26.debug("LiveShowAnchorListDialog", "updateUserListWhenInIdleForUpdate")
        if (linkPlayers == null) {
            return
        }
        val cloneMap = HashMap<String, Int>()
        val restOfPlayers = ArrayList<String>()
        // Matched ids are removed from this copy, so what remains afterwards are ids no longer
        // among the players.
        linkmicOrderMap.entries.forEach {
            cloneMap[it.key] = it.value
        }
        linkPlayers.forEach {
            val key = it.mInteractIdStr
            if (cloneMap[key] == null) {
                restOfPlayers.add(key)
            } else {
                cloneMap.remove(key)
            }
        }
        // Users that left: drop them and move everyone behind them one place up
        if (cloneMap.isNotEmpty()) {
            // Highest order first: each removal shifts only entries above it, so the lower
            // leftovers' stored orders still match the map. Going ascending with b:2 and d:4
            // leaving would shift e from 5 to 4, and removing d at 4 would then leave e at 4.
            cloneMap.entries.sortedByDescending { it.value }.forEach {
                linkmicOrderMap.remove(it.key)
                linkmicOrderMap.entries.forEach { entry ->
                    if (entry.value > it.value) {
                        linkmicOrderMap[entry.key] = entry.value - 1
                    }
                }
            }
        }

        // New users are appended after the existing order
        if (restOfPlayers.isNotEmpty()) {
            // Numbering continues from the map size, which equals the highest order only while
            // orders run 1..n without gaps.
            var count = linkmicOrderMap.size
            restOfPlayers.forEach {
                linkmicOrderMap[it] = ++count
            }
        }

        updateUserListWhenIdle(linkPlayers, true, needNotify)
    }

    /**
     * Builds the idle list from link players and returns unchanged when linkPlayers is null.
     * Unless skipUpdate is set, orders are renumbered from 1. Rows are then ranked by the map, and
     * needNotify adds a full adapter refresh after the submit.
     */
    fun updateUserListWhenIdle(
        linkPlayers: List<LinkPlayerInfo>?,
        skipUpdate: Boolean = false,
        needNotify: Boolean = false,
        excludeList: List<String>? = null
    ) {
        Logger26.debug("LiveShowAnchorListDialog", "updateUserListWhenInIdle")
        val players = linkPlayers ?: return

        cameraProxy.submitList(ItemList3().apply {
            val aBoolean = AppSettings2.guidanceSetting.getValue()
            if (!aBoolean) {
                add(LiveShowDescGuidanceItemData(0))
            }
            var index = 0

            if (!skipUpdate) {
                if (LiveShowUtil.isLinkStyleEnabled()) {
                    val tempList = ArrayList<LinkPlayerInfo>()
                    // Players named in the exclude list are ordered first
                    if (!excludeList.isNullOrEmpty()) {
                        players.forEach {
                            if (excludeList.contains(it.mInteractIdStr)) {
                                tempList.add(it)
                            }
                        }
                        // Listed players keep the exclude list's sequence: with excludeList [x, y]
                        // and players [y, p, x], x gets 1 and y gets 2.
                        val sorted =
                            ListUtils17.sort(
                                players = tempList,
                                comparator = compareBy<LinkPlayerInfo> { excludeList.indexOf(it.mInteractIdStr) }
                            )
                        for (it in sorted) {
                            linkmicOrderMap[it.mInteractIdStr] = ++index
                        }
                    }
                    tempList.clear()
                    for (it in players) {
                        if (excludeList.isNullOrEmpty() || !excludeList.contains(it.mInteractIdStr)) {
                            tempList.add(it)
                        }
                    }
                    // Remaining players are ranked by mic position and continue the count, so p
                    // above would get 3. A player with no mic info gets -1 and ranks before seated
                    // ones.
                    val listByUGVIPStatus = ListUtils17.sort(
                        tempList,
                        comparator = compareBy<LinkPlayerInfo> { getMicPosition(it.mInteractIdStr) }
                    )
                    for (it in listByUGVIPStatus) {
                        linkmicOrderMap[it.mInteractIdStr] = ++index
                    }
                } else {
                    val listByUGVIPStatus = ListUtils17.sort(
                        players,
                        comparator = compareBy<LinkPlayerInfo> { getMicPosition(it.mInteractIdStr) }
                    )
                    for (it in listByUGVIPStatus) {
                        linkmicOrderMap[it.mInteractIdStr] = ++index
                    }
                }
            }
            // compareBy ranks a null key first, so a player missing from the map, possible when
            // numbering was skipped, comes ahead of mapped ones.
            val listByUGVIPStatus2 = ListUtils17.sort(
                players,
                comparator = compareBy<LinkPlayerInfo> { linkmicOrderMap[it.mInteractIdStr] }
            )
            listByUGVIPStatus2.forEach {
                val user = ShowListUser()
                user.userId = it.mUser.getId()
                user.status = 0
                // Falls back to the mic position, or -1, when the map has no entry.
                user.order = linkmicOrderMap[it.mInteractIdStr] ?: getMicPosition(it.mInteractIdStr)
                user.nickname = UserNameFormatter.format(it.mUser)
                user.avatarThumb = it.mUser.getAvatarThumb()
                user.linkmicIdStr = it.mInteractIdStr
                user.enigmaInfo = it.mUser.enigmaInfo

                // Idle rows are always online and carry the player's app version as userVersion.
                add(ListUserData(user, true, it.appVersion))
            }
        })
        // An empty player list does not re-show the empty view; it stays as an earlier call left
        // it.
        if (players.isNotEmpty()) {
            tvEmpty?.let { view ->
                ViewHider.hide(view)
            }
        }
        if (needNotify) {
            cameraProxy.notifyDataSetChanged()
        }
    }

    companion object {
        private const val STATUS_IDLE = 0

        /**
         * Asks the multi-guest service's link room controller for the user's online mic; returns
         * -1 when the controller, the mic or its position is absent.
         */
        private fun getMicPosition(interactId: String): Int {
            val onlineMicInfo =
                LiveInteractServices.getMultiGuestV3Service().getLinkRoomController()
                    ?.getOnlineMicByUser(interactId)
            return onlineMicInfo?.micPositionData?.position ?: -1
        }
    }
}
