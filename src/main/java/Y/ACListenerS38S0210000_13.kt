/*
 * Handles two kinds of clicks, chosen by kind. Kind 0 treats a DividerFlowLayout as a
 * single-choice group of LoadingIconButton children and keeps the selected child's view id in the
 * layout's tag. Kind 1 invites the first displayed user of a co-host guide message. It calls
 * ToolbarCoHostBehavior directly or, when selectedOnly is true, first requests that user's
 * link-mic status and subscribes with two handlers.
 */
package Y

import X.CohostUtils2
import X.DividerFlowLayout
import X.EventReporter22
import X.InviteRequest
import X.InviteType2
import X.IoMainSchedulerTransformer
import X.LinkMicSession
import X.LiveInteractServices
import X.LoadingIconButton
import X.RoomSetting
import X.ServiceLocator12
import X.TooltipTracker
import X.ToolbarCoHostBehavior
import android.view.View
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.cohost.remote.api.CoHostApi
import com.bytedance.android.livesdk.model.message.LinkMicAnchorGuideMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

/**
 * For kind 0, container is the flow layout and selectCallback an optional Function1 taking the
 * selected id. For kind 1, container is the guide message and selectCallback a
 * ToolbarCoHostBehavior, which is read at the end of every kind 1 click.
 */
open class ACListenerS38S0210000_13(
    @JvmField var container: Any?,
    @JvmField var selectedOnly: Boolean,
    @JvmField var selectCallback: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    final override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val content = container as DividerFlowLayout
                // A tag equal to v.id marks a repeat click on the selected button, which clears
                // the selection. With selectedOnly set, a repeat click goes to the else branch
                // instead and reselects the same button, so the selection is never cleared.
                if (content.getTag() == v.id && !selectedOnly) {
                    v as LoadingIconButton
                    content.setTag(null)
                    v.applyStyle(R.style.a6j)
                } else {
                    content.setTag(v.id)
                    @Suppress("UNCHECKED_CAST")
                    val callback = selectCallback as Function1<Int, Unit>?
                    var idx = 0
                    val n = content.childCount
                    // Every child is cast to LoadingIconButton, so a child of any other type
                    // throws; the callback runs for each child whose id matches v.id.
                    while (idx < n) {
                        val child = content.getChildAt(idx)
                        if (child.id == v.id) {
                            child as LoadingIconButton
                            child.applyStyle(R.style.a62)
                            callback?.invoke(child.id)
                        } else {
                            child as LoadingIconButton
                            child.applyStyle(R.style.a6j)
                        }
                        idx++
                    }
                }
            }
            1 -> {
                // When the reserve info or its display user list is null, user stays null and no
                // invite is sent.
                val user = (container as LinkMicAnchorGuideMessage).reserveInfo?.let { reserveInfo ->
                    reserveInfo.displayUserList?.let { ListProtector.get(it, 0) }
                }

                if (user != null && user.user != null) {
                    // A room id of 0 counts as no room, so no invite is sent.
                    if (user.roomId != 0L) {
                        if (!selectedOnly) {
                            (selectCallback as ToolbarCoHostBehavior).inviteUser(
                                user.user ?: User(),
                                user.roomId,
                                (container as LinkMicAnchorGuideMessage).reserveInfo,
                                null
                            )
                        } else {
                            val callback = selectCallback as ToolbarCoHostBehavior
                            val invitee = user.user ?: User()
                            val roomId = user.roomId
                            val reserveInfo =
                                (container as LinkMicAnchorGuideMessage).reserveInfo
                            // The session with video on is sent before the status request, whether
                            // or not the CoHostApi lookup below succeeds.
                            LiveInteractServices.getLiveMatchHelper().getHelper()
                                .send(LinkMicSession("anchor_host_notice").apply {
                                    isVideoOn = true
                                })
                            val extraMap = HashMap<String, Any?>()
                            extraMap.put("user_info", CohostUtils2.toUserInfo(invitee))
                            extraMap.put("source_type", InviteType2.ANCHOR_HOST_NOTICE.value)
                            extraMap.put("need_withdraw", false)
                            extraMap.put("check_perception_center", true)
                            extraMap.put("click_source",
                                EventReporter22.getClickSource(InviteType2.ANCHOR_HOST_NOTICE))
                            val targetRoom = Room().apply {
                                this.id = roomId
                                this.owner = invitee
                                this.ownerUserId = invitee.id
                            }
                            val currentRoom =
                                ((DataChannelGlobal.instance.get(RoomSetting::class.java)) as Room?)?.id ?: 0L
                            ServiceLocator12.instance()
                            val statusObservable =
                                (ServiceLocator12.getService(CoHostApi::class.java) as CoHostApi?)
                                    ?.getUserLinkmicStatusMultiCoHost(
                                        currentRoom,
                                        targetRoom.getOwnerUserId().toString(),
                                        targetRoom.getId().toString(),
                                        "",
                                        "",
                                        "",
                                        ""
                                    )

                            // Without a CoHostApi service, no request is made and nothing is added
                            // to the behavior's disposables.
                            if (statusObservable != null) {
                                val disposable = statusObservable.compose(
                                    IoMainSchedulerTransformer()
                                ).subscribe(
                                    InviteRequest(
                                        roomId,
                                        callback,
                                        currentRoom,
                                        targetRoom,
                                        extraMap,
                                        reserveInfo
                                    ),
                                    AfS59S0400000_13(
                                        callback,
                                        targetRoom,
                                        extraMap,
                                        reserveInfo,
                                        3
                                    )
                                )
                                // The subscription is kept on the behavior rather than on this
                                // listener.
                                callback.disposables.add(disposable)
                            }
                        }
                    }
                }
                // Runs on every kind 1 click, including clicks where no invite is sent.
                TooltipTracker.track(4, (selectCallback as ToolbarCoHostBehavior).tooltipToken2)
            }
        }
    }
}
