/*
 * Binds a list item holding several link players into a guest view holder. When a payload names a
 * user, only that user's guest view is refreshed in place; otherwise the whole item is rebound.
 * The channel, session provider, event handler and follow listener are only handed on to each new
 * view holder. A partial update first finds the guest by user id in the item, then scans the
 * visible group views for the GuestItemView with that id.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class MultiLiveOnlineGuestViewBinder(
    private val dataChannel: DataChannel,
    private val sessionProvider: LinkSessionProvider,
    private val eventHandler: GuestEventHandler,
    private val listener: FollowClickListener,
) : BaseViewBinder() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerView.ViewHolder {
        return MultiLiveOnlineGuestViewHolder(
            ViewUtils.inflate(
                inflater,
                R.layout.h7w,
                parent,
                false,
            ),
            sessionProvider,
            eventHandler,
            dataChannel,
            listener,
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any, payloads: MutableList<Any>) {
        // These casts throw if the adapter routes another holder or item type here.
        val viewHolder = holder as MultiLiveOnlineGuestViewHolder
        val guestItemList = item as LinkPlayerListItem

        // 有 payload 时只局部更新对应的 guest
        if (payloads.isNotEmpty()) {
            // Only the first payload is read. A payload that is not OnlineGuestPayloadData, or a
            // user id that no player has, falls through to the full bindItem.
            LiveLogger.info(TAG, "onBindViewHolder with payloads partly")

            (payloads.getOrNull(0) as? OnlineGuestPayloadData)?.let { payload ->
                guestItemList.players.find { guest ->
                    guest.mUser?.id == payload.userId
                }?.let { guest -> // 去每个guest的list找到对应的userId的元素去更新
                    viewHolder.groupViews.forEach { groupView ->
                        if (groupView.isVisible) {
                            for (i in 0 until groupView.childCount) {
                                groupView.getChildAt(i).let { view ->
                                    if ((view as? GuestItemView)?.getUserId() == payload.userId) {
                                        (view as? GuestItemView)?.updateInfo(
                                            guest,
                                            payload.shouldRefresh,
                                        )
                                        // Returns at the first matching view, so a second view
                                        // with the same user id is left as it was.
                                        return
                                    }
                                }
                            }
                        }
                    }
                    // Once the guest is found, the method returns even if no visible view matched,
                    // so no full rebind happens in that case.
                    return
                }
            }

            // 没有找到就去全部刷新
            bindItem(viewHolder, guestItemList)
        } else {
            // 没有 payload 时直接整体刷新
            LiveLogger.info(TAG, "onBindViewHolder with payloads fully")
            bindItem(viewHolder, guestItemList)
        }
    }

    companion object {
        private const val TAG = "MultiLiveOnlineGuestViewBinder"
    }
}
