/*
 * Binds a follow sheet's candidate users into list rows with avatar, nickname, role label and a
 * follow button, and sends a show event the first time each user id is bound. The candidate list
 * is built once from the sheet and then changed in place. Click handlers send follow requests
 * through Rx, write the new followStatus at the bound position and call notifyDataSetChanged. That
 * rebind lets onBindViewHolder redraw the button and install a handler for the new status. Every
 * subscription goes into the shared compositeDisposable, so whoever owns that bag decides when
 * pending responses stop reaching the list.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.ss.android.ugc.tiktok.lite.R
import java.util.concurrent.TimeUnit

/**
 * fromSource, followReason and userType only feed the show event. The click handlers use their own
 * fixed EventModule source and FOLLOW_REASON_ON_SCREEN reason.
 */
class FollowCandidateAdapter(
    sheetInfo: FollowSheetInfo,
    val compositeDisposable: DisposableBag,
    val itemWidth: Int,
    val padding: Int,
    val fromSource: DialogHost8,
    val followReason: FollowReason,
    val userType: String
) : RecyclerAdapter<GuideViewHolder>() {
    /**
     * Copies each sheet candidate and adds the sheet-wide clientAITriggerRule and
     * clientAIRequestId, so every row carries the same trigger values. Order matches
     * followCandidateInfoList, and adapter positions index straight into it.
     */
    private val candidates =
        sheetInfo.followCandidateInfoList.map {
            FollowCandidateInfoWithTrigger(
                it.roleInFollowPanel,
                it.user,
                it.followStatus,
                it.isAnchor,
                it.linkedTimenano,
                sheetInfo.clientAITriggerRule,
                sheetInfo.clientAIRequestId,
            )
        }
    /**
     * Holds the user ids already logged by this adapter instance. It only grows, so a row that is
     * scrolled away and back, or rebound after notifyDataSetChanged, is not logged again.
     */
    private val shownUserIds = LinkedHashSet<Long>()

    override fun getItemCount() = candidates.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): GuideViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.gfh, parent, false)
        // The holder is given this adapter; onBindViewHolder reads the adapter's fields through
        // holder.adapter.
        return GuideViewHolder(this, view)
    }

    override fun onBindViewHolder(
        holder: GuideViewHolder,
        position: Int,
    ) {
        val candidate = candidates.get(position)
        //记录打点，按用户 id 去重
        if (!holder.adapter.shownUserIds.contains(candidate.user.id)) {
            holder.adapter.shownUserIds.add(candidate.user.id)
            val userType = holder.adapter.userType
            val fromSource = holder.adapter.fromSource
            val followReason = holder.adapter.followReason
            // show_cnt is the size of the whole candidate list, not the number of visible rows;
            // with 5 candidates every show event carries "5".
            val showCount = holder.adapter.candidates.size.toString()
            val toUserId = candidate.user.id.toString()
            // rank is 1-based: the row at position 0 reports "1".
            val rank = (position + 1).toString()
            val isAnchor = candidate.isAnchor
            val triggerType = candidate.clientAITriggerRule
            val multiRequestId = candidate.clientAIRequestId
            // A LinkedHashMap keeps the keys in the order they are put here.
            val args: HashMap<String, String> = LinkedHashMap()
            args["user_type"] = userType
            // This when is an expression, so it must cover every DialogHost8 value; adding a value
            // stops this line compiling until it gets a page_name.
            args["page_name"] =
                when (fromSource) {
                    DialogHost8.FOLLOW_GUIDE_NORMAL -> "0"
                    DialogHost8.FOLLOW_GUIDE_ACTION -> "1"
                }
            args["reason"] = followReason.value.toString()
            args["show_cnt"] = showCount
            // layout_setting and window_setting are the first and second halves of the pair mapped
            // from the same tray type.
            val trayType = MultiGuestManager.trayType
            args["layout_setting"] = trayType.toLayoutPair().first
            args["window_setting"] = trayType.toLayoutPair().second
            // With co-host enabled, only link users whose roomId equals getRoomId() are counted;
            // otherwise all link users are. The count minus one is sent, so 3 users give "2",
            // while 0 users or no link room give an empty string.
            args["guest_cnt"] =
                (if (isCoHostEnabled()) LiveInteractServices.getMultiGuestV3Service().getLinkRoom()?.getLinkUserList()
                    ?.filter { it.roomId == getRoomId() }?.size ?: 0
                else LiveInteractServices.getMultiGuestV3Service().getLinkRoom()?.getLinkUserList()?.size ?: 0).let { size ->
                    if (size >= 1) (size - 1).toString() else ""
                }
            // Without a link room, both link_id and channel_id are sent as empty strings.
            args["link_id"] = LiveInteractServices.getMultiGuestV3Service().getLinkRoom()?.rtcUserInfo?.linkMicId ?: ""
            args["channel_id"] = LiveInteractServices.getMultiGuestV3Service().getLinkRoom()?.linkSessionId ?: ""
            args["to_user_id"] = toUserId
            args["rank"] = rank
            args["to_user_type"] = if (isAnchor) "host" else "guest"
            args["trigger_type"] = triggerType
            args["multi_request_id"] = multiRequestId
            // If no Room is returned, room?.id.toString() produces the text "null" for room_id,
            // not an empty value.
            val room = DataChannelGlobal.LLILLJJLI.cd0(RoomChannel::class.java) as Room?
            args["room_id"] = room?.id.toString()
            args["user_id"] = UserService.getInstance().user().currentUserId.toString()
            val event = LiveEventFactory.createEvent("livesdk_guest_follow_guide_user_show")
            event.putAllParams(args)
            event.send()
        }

        setWidth(holder.adapter.itemWidth, holder.itemView)
        // Horizontal padding comes from the adapter; top and bottom padding are a fixed 12 dp
        // converted to pixels.
        val topBottomPadding = DisplayUtils.dpToPx(12f).toInt()
        holder.itemView.setPadding(holder.adapter.padding, topBottomPadding, holder.adapter.padding, topBottomPadding)
        val imageRequest = ImageLoader.getInstance().request(candidate.user.avatarThumb)
        imageRequest.scaleType = ImageView.ScaleType.FIT_CENTER
        imageRequest.into(holder.icon)
        // Tapping the avatar always sends a follow, whatever the row's current followStatus, using
        // the GUEST_MANAGE_FOLLOW_DIALOG source.
        holder.icon.setClick {
            // Each tap adds a new subscription to the bag. firstElement means only the first
            // response of the action is handled.
            holder.adapter.compositeDisposable.add(
                FollowUserAction().setSource(EventModule.GUEST_MANAGE_FOLLOW_DIALOG.value).setReason(
                    FollowReason.FOLLOW_REASON_ON_SCREEN
                ).setClientAITriggerRule(candidate.clientAITriggerRule)
                    .setClientAIRequestId(candidate.clientAIRequestId)
                    .sendAction(
                        candidate.user,
                        getRoom().owner.secUid,
                        Extra().setRecommendType(4)
                    )
                    .firstElement()
                    .subscribe(
                        { response ->
                            if (position != RecyclerView.NO_POSITION) {
                                (candidates as MutableList<FollowCandidateInfoWithTrigger>).set(
                                    position,
                                    candidates.get(position).copy(followStatus = 1),
                                )
                                // position is the value captured when this row was bound. The row
                                // at that index is replaced by a copy with followStatus 1, and
                                // notifyDataSetChanged rebinds every row so the button shows that
                                // state.
                                holder.adapter.notifyDataSetChanged()
                            }
                            if (holder.itemView.context != null) {
                                // Statuses 1, 2 and 3 show fixed strings. Any other status, for
                                // example 0, falls to else and shows the response's own prompts
                                // text.
                                when (response.status) {
                                    1L ->
                                        ToastUtils.showToast(
                                            holder.itemView.context,
                                            DisplayUtils.getStringResource(R.string.p1e),
                                        )

                                    2L ->
                                        ToastUtils.showToast(
                                            holder.itemView.context,
                                            DisplayUtils.getStringResource(R.string.p1f),
                                        )

                                    3L ->
                                        ToastUtils.showToast(
                                            holder.itemView.context,
                                            DisplayUtils.getStringResource(R.string.p1h),
                                        )

                                    else ->
                                        ToastUtils.showToast(
                                            holder.itemView.context,
                                            response.prompts,
                                        )
                                }
                            }
                        },
                        Throwable::printStackTrace,
                    ),
            )
        }
        holder.nicknameView.text = UserNameFormatter.format(candidate.user)

        // Also an exhaustive when over RoleInFollowPanel, so a new role needs a label here before
        // this compiles.
        holder.roleView.text =
            when (candidate.roleInFollowPanel) {
                RoleInFollowPanel.HOST -> DisplayUtils.getStringResource(R.string.p1g)
                RoleInFollowPanel.GUEST -> DisplayUtils.getStringResource(R.string.p1f)
                RoleInFollowPanel.SEND_GIFT -> DisplayUtils.getStringResource(R.string.p1e)
                RoleInFollowPanel.SEND_LIKE -> DisplayUtils.getStringResource(R.string.p1h)
            }

        // Statuses 0 and 3 keep the button clickable with style a65 but show different labels; 1
        // and 2 make it unclickable with style a5k. A value outside 0 to 3 matches no branch and
        // leaves the button as it was last set on this view.
        when (candidate.followStatus) {
            0L -> {
                holder.actionButton.J0(R.style.a65)
                holder.actionButton.isClickable = true
                holder.actionButton.setText(DisplayUtils.getStringResource(R.string.p1c))
            }

            1L, 2L -> {
                holder.actionButton.J0(R.style.a5k)
                holder.actionButton.isClickable = false
                holder.actionButton.setText(DisplayUtils.getStringResource(R.string.p1d))
            }

            3L -> {
                holder.actionButton.J0(R.style.a65)
                holder.actionButton.isClickable = true
                holder.actionButton.setText(DisplayUtils.getStringResource(R.string.p1b))
            }
        }

        // The handler reads the candidate captured at this bind. After any status change,
        // notifyDataSetChanged rebinds the row and installs a handler that sees the new status.
        holder.actionButton.setButtonClick {
            when (candidate.followStatus) {
                // Statuses 0 and 2 send a follow with the GUEST_MANAGE source; on response the row
                // is set to 1 and the same toasts as the avatar tap are shown.
                0L, 2L -> {
                    holder.adapter.compositeDisposable.add(
                        FollowUserAction().setSource(EventModule.GUEST_MANAGE.value).setReason(
                            FollowReason.FOLLOW_REASON_ON_SCREEN
                        ).setClientAITriggerRule(candidate.clientAITriggerRule)
                            .setClientAIRequestId(candidate.clientAIRequestId)
                            .sendAction(
                                candidate.user,
                                getRoom().owner.secUid,
                                Extra().setRecommendType(4)
                            )
                            .firstElement()
                            .subscribe(
                                { response ->
                                    if (position != RecyclerView.NO_POSITION) {
                                        (candidates as MutableList<FollowCandidateInfoWithTrigger>).set(
                                            position,
                                            candidates.get(position).copy(followStatus = 1),
                                        )
                                        holder.adapter.notifyDataSetChanged()
                                    }
                                    if (holder.itemView.context != null) {
                                        when (response.status) {
                                            1L ->
                                                ToastUtils.showToast(
                                                    holder.itemView.context,
                                                    DisplayUtils.getStringResource(R.string.p1e),
                                                )

                                            2L ->
                                                ToastUtils.showToast(
                                                    holder.itemView.context,
                                                    DisplayUtils.getStringResource(R.string.p1f),
                                                )

                                            3L ->
                                                ToastUtils.showToast(
                                                    holder.itemView.context,
                                                    DisplayUtils.getStringResource(R.string.p1h),
                                                )

                                            else ->
                                                ToastUtils.showToast(
                                                    holder.itemView.context,
                                                    response.prompts,
                                                )
                                        }
                                    }
                                },
                                Throwable::printStackTrace,
                            ),
                    )
                }

                // Status 3 sends the same follow call and sets the row to 2 once it answers. Only
                // then does it dispatch ForceUnfollowInAnchorMode for this user and room, with a
                // 16 millisecond timeout.
                3L -> {
                    holder.adapter.compositeDisposable.add(
                        FollowUserAction().setSource(EventModule.GUEST_MANAGE.value).setReason(
                            FollowReason.FOLLOW_REASON_ON_SCREEN
                        ).setClientAITriggerRule(candidate.clientAITriggerRule)
                            .setClientAIRequestId(candidate.clientAIRequestId)
                            .sendAction(
                                candidate.user,
                                getRoom().owner.secUid,
                                Extra().setRecommendType(4)
                            )
                            .firstElement()
                            .subscribe(
                                { response ->
                                    if (position != RecyclerView.NO_POSITION) {
                                        (candidates as MutableList<FollowCandidateInfoWithTrigger>).set(
                                            position,
                                            candidates.get(position).copy(followStatus = 2),
                                        )
                                        holder.adapter.notifyDataSetChanged()
                                    }
                                    // This inner subscription is added to the bag from inside the
                                    // outer response, so it exists only after the follow call has
                                    // returned. Errors from the outer call go to the empty handler
                                    // below, with no toast or status change.
                                    holder.adapter.compositeDisposable.add(
                                        RequestManager.getInstance().dispatchWithTimeout(
                                            ForceUnfollowInAnchorMode(
                                                candidate.user.id,
                                                getRoom().id,
                                                "guest_management",
                                            ),
                                            16,
                                            TimeUnit.MILLISECONDS,
                                        )
                                            .subscribe(
                                                {
                                                    // On success the row is set to 0 and rebound. On
                                                    // error or timeout the row stays at 2 and the mu4
                                                    // string is shown.
                                                    if (position != RecyclerView.NO_POSITION) {
                                                        (candidates as MutableList<FollowCandidateInfoWithTrigger>).set(
                                                            position,
                                                            candidates.get(position)
                                                                .copy(followStatus = 0),
                                                        )
                                                        holder.adapter.notifyDataSetChanged()
                                                    }
                                                },
                                                {
                                                    ToastUtils.showToast(
                                                        holder.itemView.context,
                                                        DisplayUtils.getStringResource(R.string.mu4),
                                                    )
                                                },
                                            ),
                                    )
                                },
                                {
                                },
                            ),
                    )
                }

                // Status 1 is the value written after a follow response; the button click does
                // nothing for it.
                1L -> {}
            }
        }
    }
}
