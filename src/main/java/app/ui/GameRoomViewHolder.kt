/*
 * Binds one game live room row in the bottom bar and drives its optional inline video preview.
 * bindRoom fills the cover, viewer count, title and owner views and wires the cover and speaker
 * clicks. startAutoPlay starts this row's player and records the row as the adapter's
 * playingHolder, stopping the previous one. The adapter's playingHolder is the shared state that
 * ties rows together. The SettingsHolder9.autoPlay value is used throughout as the mute flag, for
 * both the icon and the player.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.livesdk.livesetting.game.GameliveBottombarFlowSetting
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tiktok.lite.R

class GameRoomViewHolder(val adapter: GameLiveBottombarAdapter, view: View) :
    RecyclerView.ViewHolder(view) {
    /**
     * This is the row index into adapter.items and stays -1 until the owner sets it. startAutoPlay
     * reads it to find the item and to tell whether this row is already playing.
     */
    @JvmField
    var position: Int = -1

    val playerLazy: Lazy<FeedVideoPlayer?> = lazy { FeedVideoPlayer.inst(adapter.context) }
    val roomCoverView: AvatarView6? = view.findViewById(R.id.iby)
    val viewerCountText: ScalableTextView2? = view.findViewById(R.id.mox)
    val titleText: ScalableTextView2? = view.findViewById(R.id.zqc)
    val ownerAvatarView: AvatarView6? = view.findViewById(R.id.lhh)
    val ownerNameText: ScalableTextView2? = view.findViewById(R.id.zpu)
    val speakerContainer: View? = view.findViewById(R.id.iap)
    val speakerIcon: TuxIconView? = view.findViewById(R.id.mgw)
    val playerContainer: View? = view.findViewById(R.id.ic0)
    val playerLayout: FrameLayout? = view.findViewById(R.id.mjn)

    companion object {
        @JvmStatic
        fun updateSpeakerIcon(view: TuxIconView?, muted: Boolean) {
            view?.setTuxIcon(
                IconSpec().apply {
                    iconRes = if (muted) {
                        R.raw.icon_speaker_x_mark_ltr
                    } else {
                        R.raw.icon_speaker_2_ltr
                    }
                    tintAttr = R.attr.eqe
                }
            )
        }
    }

    /**
     * Views are read from holder, not from this, while the cover click logs this holder's
     * adapterPosition. The method returns at once when the item has no room.
     */
    fun bindRoom(holder: GameRoomViewHolder?, item: GameBottomBarVideoItem) {
        val room = item.feedRoom ?: return

        val roomCoverImg = room.squareCoverImg
        var coverUrl: String? = roomCoverImg?.urls?.let { ListUtils17.firstInStringList(it) }
        // The cover URL falls back from the square cover to the normal cover, then to an empty
        // string.
        if (coverUrl == null) {
            coverUrl = item.feedRoom.cover?.urls?.let { ListUtils17.firstInStringList(it) } ?: ""
        }

        holder?.let {
            it.roomCoverView?.let { view ->
                val request = ImageLoader2.requestBuilder().setUrl(coverUrl)
                request.optionEnabled = true
                request.into(view)
            }
            it.viewerCountText?.let { viewer ->
                val count = item.feedRoom.userCount
                // Counts are cut down, not rounded: 999 shows 999, 15432 shows 15K and 2500000
                // shows 2M.
                viewer.text = if (count < 1000) {
                    count.toString()
                } else if (count < 1000000) {
                    buildString {
                        append(count / 1000)
                        append('K')
                    }
                } else {
                    buildString {
                        append(count / 1000000)
                        append('M')
                    }
                }
            }
            it.titleText?.let { title ->
                title.text = item.feedRoom.title
            }
        }

        val ownerAvatar = item.feedRoom.owner?.avatarThumb
        var avatarUrl: String? = ownerAvatar?.urls?.let { ListUtils17.firstInStringList(it) }
        if (avatarUrl == null) {
            avatarUrl = ""
        }

        var muteIcon: TuxIconView? = null
        holder?.let {
            it.ownerAvatarView?.let { avatar ->
                val request = ImageLoader2.requestBuilder().setUrl(avatarUrl)
                request.optionEnabled = true
                request.into(avatar)
            }
            it.ownerNameText?.let { nameView ->
                nameView.text = item.feedRoom.owner?.nickName ?: ""
            }
            it.roomCoverView?.let { cover ->
                ViewUtils5.setAvatarClick(cover, View.OnClickListener {
                    GameModeBottomBarVideoLogUtil.onRoomClick(
                        adapterPosition,
                        true,
                        item.displayType
                    )
                    val listener = adapter.listener ?: return@OnClickListener
                    if (SettingsHolder7.selectModeSetting.value) {
                        listener.onRoomClick(adapterPosition, item)
                    }
                })
            }
            muteIcon = it.speakerIcon
            Unit
        }

        // The speaker icon is hidden first; when auto play is disabled, nothing below runs, so it
        // stays hidden.
        setGone(muteIcon)
        if (GameliveBottombarFlowSetting.enableGameLiveAutoPlay) {
            if (holder == null) {
                updateSpeakerIcon(null, SettingsHolder9.autoPlay.value)
                return
            }

            val speaker = holder.speakerIcon
            speaker?.let { icon ->
                ViewUtils5.setSpeakerClick(icon, View.OnClickListener {
                    val currentRoot = adapter.playingHolder
                    if (currentRoot != null) {
                        val currentPosition = holder.adapterPosition
                        if (currentPosition == currentRoot.adapterPosition) {
                            SettingsHolder9.autoPlay.setValue(!SettingsHolder9.autoPlay.value)
                            updateSpeakerIcon(icon, SettingsHolder9.autoPlay.value)
                            val speakerPlayer = currentRoot.getPlayer()
                            speakerPlayer?.setMute(SettingsHolder9.autoPlay.value)
                        }
                    }
                })
            }

            val iconToUpdate = holder.speakerIcon
            val mute = SettingsHolder9.autoPlay.value
            updateSpeakerIcon(iconToUpdate, mute)
            holder.getPlayer()?.bindViews(holder.speakerIcon, holder.playerContainer)
        }
    }

    fun getPlayer(): FeedVideoPlayer? {
        return playerLazy.value
    }

    /**
     * Does nothing if the feature is off, or if this row's position already belongs to the player
     * that is playing. It also returns when position has no item.
     */
    fun startAutoPlay() {
        if (!GameliveBottombarFlowSetting.enableGameLiveAutoPlay) {
            return
        }

        // Nothing to do when this row is already the one playing
        val currentRoot = adapter.playingHolder
        if (currentRoot != null &&
            currentRoot.getPlayer()?.isPlaying() == true &&
            currentRoot.position == position
        ) {
            return
        }

        val item = ListUtils17.getAt(position, adapter.items) ?: return
        val room = item.feedRoom

        // The room is played only when the row has a player layout, which also becomes the
        // player's container.
        if (playerLayout != null) {
            getPlayer()?.let { player ->
                absoluteAdapterPosition
                player.playRoom(room)
            }
        }
        playerLayout?.let { layout ->
            getPlayer()?.setContainer(layout)
        }
        getPlayer()?.setMute(SettingsHolder9.autoPlay.value)

        // The new row starts before the old row's player is stopped. Stopping is skipped when this
        // row already owns playback.
        if (adapter.playingHolder != this) {
            adapter.playingHolder?.getPlayer()?.stop()
        }

        adapter.playingHolder = this
    }
}
