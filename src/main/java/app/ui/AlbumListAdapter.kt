/*
 * Shows albums as rows with a cover, a name, and a check mark on the selected row; if playing, the
 * selected row also gets a dimmed cover and a spinning loading icon. Tapping a row first calls
 * onAlbumSelected, then selectAlbum stores the new id, rebinds every row and logs a tab-click
 * event through the data channel. The selected id starts from AccompanimentManager.collectionId,
 * and isPlaying is set from outside and only changes how the selected row looks.
 */
package app.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.effect.music.entity.Album
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

class AlbumListAdapter(
    val dataChannel: DataChannel?,
    val onAlbumSelected: (Album) -> Unit
) : RecyclerAdapter<RecyclerView.ViewHolder>() {

    /**
     * Filled directly by callers and read by position when binding; nothing here notifies the
     * adapter after it changes.
     */
    val albums = mutableListOf<Album>()
    var selectedAlbumId = AccompanimentManager.collectionId
    var isPlaying = false

    @SuppressLint("NotifyDataSetChanged")
    fun selectAlbum(album: Album) {
        selectedAlbumId = album.id
        // Rebinds all rows because both the previously selected row and the new one change icon
        // and colour.
        notifyDataSetChanged()
        if (AccompanimentManager.needReloadAlbums) {
            ReportKeys.resetState(false)
        }

        dataChannel.sendKSongTabClick(selectedAlbumId, album.name)
    }

    private fun DataChannel?.sendKSongTabClick(
        collectionId: Long,
        collectionName: String
    ) {
        val event = LiveEventFactory.createEvent("livesdk_anchor_ksong_tab_click")

        event.setDataChannelLogs(this)
        // putValue takes the value first and the key second; the id is sent as decimal text, so
        // 42L becomes "42".
        event.putValue(collectionId.toString(), "collection_id")
        event.putValue(collectionName, "tab")

        event.eventLogger()

        // With a null channel the safe call makes roomId null, and the nullable cast also lets the
        // lookup return no room.
        ReportKeys.roomId = (this?.cd0(RoomChannel::class.java) as Room?)?.id

    }

    override fun getItemCount(): Int {
        return albums.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as AlbumViewHolder
        val album = ListProtector.get(albums, position)
        val request = ImageLoader2.getInstance().load(listOf(album.cover))
        // Shown in place of the cover until the image loads or if it fails.
        request.placeholderResId = R.drawable.el0
        request.into(viewHolder.cover)
        viewHolder.title.setText(album.name)

        if (selectedAlbumId == album.id) {
            viewHolder.checkIcon.visibility = View.VISIBLE
            viewHolder.title.setTextColorRes(R.color.a1w)
        } else {
            viewHolder.checkIcon.visibility = View.GONE
            viewHolder.title.setTextColorRes(R.color.a59)
        }
        // Every bind of the selected row while playing builds a new endless two-second rotation
        // about the icon's centre.
        if (selectedAlbumId == album.id && isPlaying) {
            viewHolder.cover.alpha = 0.7f
            viewHolder.loadingIcon.visibility = View.VISIBLE
            val rotateAnimation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply {
                duration = 2000
                repeatCount = Animation.INFINITE
                interpolator = LinearInterpolator()
            }
            viewHolder.loadingIcon.animation = rotateAnimation
            viewHolder.loadingIcon.startAnimation(rotateAnimation)
        } else {
            // Recycled holders may still carry the spin and dimming from a selected row, so both
            // are reset here.
            viewHolder.cover.alpha = 1f
            viewHolder.loadingIcon.clearAnimation()
            viewHolder.loadingIcon.visibility = View.GONE
        }
        // The callback runs before selectAlbum, so it still sees the previous selectedAlbumId.
        viewHolder.itemView.setOnClickListener {
            onAlbumSelected.invoke(album)
            selectAlbum(album)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder = AlbumViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.hcw,
                parent,
                false
            )
        )
        // Any failure while tagging is swallowed so holder creation always goes on.
        try {
            val itemView: View? = holder.itemView
            if (itemView != null) {
                itemView.setTag(R.id.ec2, ViewHolderTags.fromParent(parent))
            }
        } catch (e: Throwable) {
        }
        // Stores the hash code of the RecyclerView that created this item on the item view.
        holder.itemView.setTag(R.id.xrv, Integer.valueOf(parent.hashCode()))
        try {
            // A freshly inflated item view must not already be attached; detach it if it is
            if (holder.itemView.parent != null) {
                // Detaching is on by default and stays on if reading the setting throws.
                var catchCrash = true
                try {
                    SettingsManager.LIZLLL()
                    catchCrash = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (e: Exception) {
                }
                if (catchCrash) {
                    CrashHookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(AlbumViewHolder::class.java.name).append(" parent ")
                            .append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val itemParent = holder.itemView.parent as ViewGroup?
                    if (itemParent != null) {
                        itemParent.removeView(holder.itemView)
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception here is sent to both reporters, and the holder is still returned.
            ExceptionReporter.report(e)
            CrashReporter.report(e)
        }
        // Records the class name of the holder created most recently.
        ViewHolderTracker.lastCreatedHolderName = AlbumViewHolder::class.java.name
        return holder
    }
}
