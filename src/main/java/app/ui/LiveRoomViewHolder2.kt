/*
 * Holds the views of one live room row and drives an inline player for it. playItem starts the
 * lazily created FeedVideoPlayer on the bound room, puts it into playerContainer and syncs mute
 * state and speaker icon from a shared setting. stopItem and isPlaying use the same player.
 * roomHolder must hold a room before playItem, or nothing plays.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

class LiveRoomViewHolder2(view: View, val listener: LiveRoomListener) : RecyclerView.ViewHolder(view) {
    val avatarView: AvatarView? = view.findViewById(R.id.iby)
    val titleView: ScalableTextView? = view.findViewById(R.id.mox)
    val subtitleView: ScalableTextView? = view.findViewById(R.id.zqc)
    val ownerAvatarView: AvatarView? = view.findViewById(R.id.lhh)
    val badgeView: ScalableTextView? = view.findViewById(R.id.zpu)
    val speakerIcon: TuxIconView? = view.findViewById(R.id.mgw)
    val clickArea: View? = view.findViewById(R.id.ic0)
    val playerContainer: FrameLayout? = view.findViewById(R.id.mjn)
    /**
     * Created on first access, so even the log lines in playItem and stopItem create the player.
     */
    val gamePlayHelperLazy = lazyFactory.lazy {
        FeedVideoPlayer()
    }
    val gamePlayHelper: FeedVideoPlayer?
        get() = gamePlayHelperLazy.value as FeedVideoPlayer?
    var curPosition = -1
    var roomHolder: LiveItemState? = null

    companion object {
        @JvmStatic
        fun setSpeakerIcon(view: TuxIconView?, isMuted: Boolean) {
            if (view == null) return
            val iconDrawableBuilder = IconDrawableBuilder()
            // Muted shows the crossed-out speaker icon, otherwise the plain speaker icon; both use
            // the same theme tint attribute.
            iconDrawableBuilder.iconRes = if (isMuted) R.raw.icon_speaker_x_mark_ltr else R.raw.icon_speaker_2_ltr
            iconDrawableBuilder.tintAttr = R.attr.eqe
            view.setTuxIcon(iconDrawableBuilder)
        }
    }

    fun playItem() {
        LoggerProxy5.i("LiveViewHolder", "playThisItem, curPosition: " + this.curPosition + ", curRoom: " + this.roomHolder?.item?.liveRoom + ", gameLivePlayHelper: " + this.gamePlayHelper)
        this.roomHolder?.item?.liveRoom?.let { room ->
            val helper = this.gamePlayHelper
            if (helper != null) {
                getAbsoluteAdapterPosition()
                helper.playRoom(room)
            }
            this.gamePlayHelper?.setContainer(this.playerContainer)
            // Player mute and speaker icon read the same shared setting, so sound state and icon
            // match.
            this.gamePlayHelper?.setMute(SettingsHolder9.muteSetting.get())
            setSpeakerIcon(this.speakerIcon, SettingsHolder9.muteSetting.get())
        }
    }

    fun stopItem() {
        LoggerProxy5.i("LiveViewHolder", "stopThisItem, curPosition: " + this.curPosition + ", gameLivePlayHelper: " + this.gamePlayHelper)
        this.gamePlayHelper?.stop()
    }

    /**
     * A null player counts as not playing.
     */
    fun isPlaying(): Boolean = this.gamePlayHelper?.isPlaying() == true
}
