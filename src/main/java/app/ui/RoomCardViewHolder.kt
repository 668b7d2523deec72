/*
 * Binds a live-room card row in the list and starts inline playback for it. The holder keeps its
 * views, the position it was bound to and a lazily created player. tryAutoPlay works only after
 * binding has set boundPosition. It exits if auto play is off, if this position is already playing
 * or if no room exists there. Otherwise it points the player at the room and attaches the player's
 * view when the card plays inline. It then applies the mute setting and pauses the previously
 * playing holder. The adapter's playingHolder is shared by all holders and records which one
 * plays.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.livesetting.game.partnership.GameLivePartnershipMixLiveAutoPlaySetting
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

/**
 * 卡片样式视图
 */
class RoomCardViewHolder(
    val adapter: GameLiveCardAdapter,       //为外部类的成员
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val view: View = itemView

    /**
     * Until binding sets this, getOrNull(-1) in tryAutoPlay yields null and playback is skipped.
     */
    var boundPosition = RecyclerView.NO_POSITION

    /**
     * The player is built on first access to player, not when the holder is created.
     */
    val playerProvider = LazyFactory.create(AutoPlayPlayerProvider(adapter))    //包含外部类

    /**
     * 播放核心
     */
    val player: LiveCardPlayer? get() = playerProvider.value as LiveCardPlayer?

    /**
     * 视频播放容器
     */
    val playerContainer = itemView.findViewById<FrameLayout>(R.id.mjn)

    val thumbnail = itemView.findViewById<ImageView>(R.id.iby)

    val titleText = itemView.findViewById<TextView>(R.id.you)

    val closeIcon = itemView.findViewById<ImageView>(R.id.ksi)

    val subtitleText = itemView.findViewById<TextView>(R.id.yha)

    val statusText = itemView.findViewById<TextView>(R.id.mox)

    val spacer = itemView.findViewById<View>(R.id.ica)

    val moreIcon = itemView.findViewById<TuxIconView>(R.id.mgw)

    val topDivider = itemView.findViewById<View>(R.id.ic0)

    val bottomDivider = itemView.findViewById<View>(R.id.icr)

    val footerView = itemView.findViewById<View>(R.id.suv)

    /**
     * 用于自动播放直播
     */
    fun tryAutoPlay() {
        if (!GameLivePartnershipMixLiveAutoPlaySetting.liveAutoPlay) {
            // no auto play
            return
        }
        // Both checks must hold. A playing holder at another position falls through and is
        // replaced.
        if (adapter.playingHolder?.player?.isPlaying == true && adapter.playingHolder?.boundPosition == boundPosition) {
            // already playing
            return
        }
        val room = adapter.liveCard.rooms.getOrNull(boundPosition)
        if (room == null) {
            // room is not exist
            return
        }
        // The room is chosen by boundPosition but reported with absoluteAdapterPosition. No update
        // happens if the container view was not found.
        playerContainer?.let { player?.updateRoom(absoluteAdapterPosition, room) }
        if (adapter.liveCard.inlinePlayer) {
            playerContainer?.let { player?.attachContainer(it) }                 ///添加视频 view
        }
        player?.setMuted(LiveSettingKeys.mutedSetting.value)

        //暂停其他
        if (adapter.playingHolder != this) {
            // Pausing happens before playingHolder is reassigned. Otherwise the reference to the
            // old player would be lost.
            adapter.playingHolder?.player?.pause()
        }
        adapter.playingHolder = this
    }
}
