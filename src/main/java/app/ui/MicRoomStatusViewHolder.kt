/*
 * Binds an invite-guide row whose texts depend on the item's type, 1 or 2, and redraws it whenever
 * the data channel emits MicRoomDisableInteractionEvent. bind registers the observer with this
 * holder as its owner, and recycle removes it and also drops both listeners. The init block
 * adjusts the layout once: it adds a top margin when the quick-connect module is shown and hides
 * the panel view when the panel feature is on.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestQuickConnectModuleShowChannel
import com.bytedance.android.live.microom.IMicRoomService
import com.bytedance.android.live.room.MicRoomDisableInteractionEvent
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

class MicRoomStatusViewHolder(
    itemView: View,
    var listener: ActionListener?,
    val channel: DataChannel?,
    val isHost: Boolean,
    var actionListener: DismissCallback?
) : BaseViewHolder4<MultiLiveInviteGuideItem>(itemView) {
    val titleText: TitleTextView = itemView.findViewById(R.id.oor)
    val subtitleText: TitleTextView = itemView.findViewById(R.id.nnx)
    val actionText: TitleTextView = itemView.findViewById(R.id.cfe)
    val panelView: View? = itemView.findViewById(R.id.xnt)

    init {
        val statusView: View? = itemView.findViewById(R.id.gni)
        // The margin is applied only when the channel value is exactly true; null or false leave
        // the layout unchanged.
        if (channel != null &&
            channel.get(
                MultiGuestQuickConnectModuleShowChannel::class.java
            ) == true
        ) {
            statusView?.let {
                val marginPx = DimenUtils3.toPx(DpConverter.dpToPx(40))
                ViewLayoutUtils.setTopMargin(marginPx, it)
            }
        }

        if (FeatureSwitch9.isMultiGuestPanelEnabled()) {
            panelView?.let {
                // 8 is View.GONE, so the panel view takes no space in the layout.
                ViewUtils.setVisibility(8, it)
            }
        }
    }

    override fun recycle() {
        listener = null
        actionListener = null
        channel?.removeObserver(this)
    }

    override fun bind(position: Int, data: MultiLiveInviteGuideItem) {
        bindState(data)
        if (channel != null) {
            // The observer captures this bind's data, so an event redraws the row with the item
            // bound at that time.
            channel.observe(MicRoomDisableInteractionEvent::class.java, this) {
                bindState(data)
            }
        }
    }

    fun bindState(data: MultiLiveInviteGuideItem) {
        // Types other than 1 and 2 change nothing, leaving whatever texts a previous bind set.
        when (data.type) {
            2 -> {
                titleText.setText(ResourceUtils.getStringResource(R.string.nhn))
                val text = if (ChannelFlagChecker.isEnabled()) {
                    ResourceUtils.getStringResource(R.string.pvt)
                } else {
                    ResourceUtils.getStringResource(R.string.nhm)
                }
                subtitleText.setText(text)
                DimenUtils.hide(actionText)
            }
            1 -> {
                titleText.setText(ResourceUtils.getStringResource(R.string.p7w))
                val text = if (ChannelFlagChecker.isEnabled()) {
                    ResourceUtils.getStringResource(R.string.pvt)
                } else if (!isHost) {
                    ResourceUtils.getStringResource(R.string.o7z)
                } else {
                    ResourceUtils.getStringResource(R.string.o7z)
                }
                subtitleText.setText(text)

                // The action text shows only when the channel flag is off and the mic room service
                // reports no link; its label then depends on isHost.
                val isLinking = !ChannelFlagChecker.isEnabled() &&
                        !ServiceLocator.getService(IMicRoomService::class.java).isMicRoomLinked()
                ViewLayoutUtils.setVisibleOrGone(actionText, isLinking)

                val actionTxt = if (isHost) {
                    ResourceUtils.getStringResource(R.string.o7y)
                } else {
                    ResourceUtils.getStringResource(R.string.o_9)
                }
                actionText.setText(actionTxt)
                // The click calls actionListener, which is null once the holder has been recycled,
                // so a click after recycle does nothing.
                ViewUtils.setTextClickListener(actionText) {
                    actionListener?.invoke()
                }
            }
        }
    }
}
