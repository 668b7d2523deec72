/*
 * Shows a paged list of songs with a trailing load-more footer row, and keeps each row's play and
 * favorite state in step with the player. A scroll listener watches the last visible row. Near the
 * end of the list it marks the adapter as loading and sends a page request to the song-list view
 * model from a coroutine. Two coroutines tied to the lifecycle owner pass the view model's view
 * state and events to collectors that hold this adapter. The adapter registers with BgmPlayer as a
 * SongUpdateListener, so player callbacks redraw the playing row or the whole list.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.findFragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import Y.EffectEventCollector

import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.live.effect.music.BGMPlaylistViewModel
import com.bytedance.android.live.effect.music.BGMSongListViewModel
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.tiktok.lite.R

import webcast.data.MusicSong

/**
 * An albumId of -1 marks the list with no album: paging then sends PlaylistMoreAction and the
 * footer reads hasMore. Any other id sends PlaylistLoadAction and reads favoriteStates for that
 * id.
 */
class BgmSongListAdapter(
    val songListViewModel: BGMSongListViewModel?,
    val playlistViewModel: BGMPlaylistViewModel?,
    recyclerView: CoHostRecyclerView,
    val dataChannel: DataChannel,
    val lifecycleOwner: LifecycleOwner,
    val source: String,
    val albumId: Long,
) : RecyclerAdapter<RecyclerView.ViewHolder>(), SongUpdateListener {

    /**
     * Backing list for song rows; a row's position equals its index here, and the footer sits at
     * songs.size.
     */
    val songs = ArrayList<MusicSong>()
    val songIndexes = HashMap<Long, Int>()
    /**
     * Set when a page request starts. While it is true, the scroll listener sends no further
     * request and bound rows drop the playing highlight; nothing in this class sets it back to
     * false.
     */
    var isLoading = false
    /**
     * Last visible position and its decorated bottom from the previous scroll callback. -1 for
     * both means there is no baseline yet, and lastOffset is also -1 when that row has no view.
     */
    var lastIndex = -1
    var lastOffset = -1

    init {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int
            ) {
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (layoutManager != null) {
                    // The first callback only records the baseline, so it never starts a request,
                    // even at the end of the list.
                    if (lastIndex == -1 && lastOffset == -1) {
                        lastIndex = layoutManager.findLastVisibleItemPosition()
                        val view = layoutManager.findViewByPosition(lastIndex)
                        if (view == null) {
                            lastOffset = -1
                        } else {
                            lastOffset = layoutManager.getDecoratedBottom(view)
                        }
                    } else if (lastIndex != layoutManager.findLastVisibleItemPosition()
                        || lastOffset != layoutManager.findViewByPosition(lastIndex)?.let {
                            layoutManager.getDecoratedBottom(it)
                        }
                    ) {
                        // Reached only when the last visible row or its bottom edge moved since
                        // the previous callback, so repeated callbacks at the same place do
                        // nothing.
                        lastIndex = layoutManager.findLastVisibleItemPosition()
                        val view = layoutManager.findViewByPosition(lastIndex)
                        if (view == null) {
                            lastOffset = -1
                        } else {
                            lastOffset = layoutManager.getDecoratedBottom(view)
                        }
                        // Request the next page once the footer is about to come into view
                        if (lastIndex >= itemCount - 2 && dy > 0 && !isLoading) {
                            // Example: 20 songs give itemCount 21, so a downward scroll that
                            // leaves position 19 or 20 as the last visible row starts loading. The
                            // footer row is rebound right after the flag is set.
                            isLoading = true
                            notifyItemChanged(itemCount - 1)
                            // With no album the request is PlaylistMoreAction; otherwise it is
                            // PlaylistLoadAction for this album. Both are sent from coroutines
                            // because a channel send may suspend.
                            if (albumId != -1L) {
                                lifecycleOwner.launchInLifecycle {
                                    OnScrolledFetchContinuation(this@BgmSongListAdapter)
                                }
                            } else {
                                lifecycleOwner.launchInLifecycle {
                                    OnScrolledSuspendContinuation(this@BgmSongListAdapter)
                                }
                            }
                        }
                    }
                }
            }
        })
        // Forwards viewState values to a collector that holds this adapter; if the view model is
        // null, the trace closes at once.
        lifecycleOwner.launchInLifecycle {
            TraceLogger.begin("BGMSongListAdapter@9e6d.observeViewModel\$1")
            songListViewModel?.viewState?.collect(EffectEventCollector<Any?>(this@BgmSongListAdapter, 122))
            TraceLogger.end("BGMSongListAdapter@9e6d.observeViewModel\$1")
        }
        lifecycleOwner.launchInLifecycle {
            TraceLogger.begin("BGMSongListAdapter@9e6d.observeViewModel\$2")
            // When the view model or its eventFlow is null, the trace is closed and the coroutine
            // returns right away.
            songListViewModel?.eventFlow?.collect(EffectEventCollector<Any?>(this@BgmSongListAdapter, 120)) ?: run {
                TraceLogger.end("BGMSongListAdapter@9e6d.observeViewModel\$2")
                return@launchInLifecycle
            }
        }
        // Registers for player callbacks; onAttachedToRecyclerView adds the adapter again and
        // onDetachedFromRecyclerView removes it.
        BgmPlayer.addListener(this)
        notifyDataSetChanged()
    }

    /**
     * The extra row is the load-more footer, so an empty song list still shows one row.
     */
    override fun getItemCount(): Int {
        return songs.size + 1
    }

    /**
     * View type 2 is the footer at the last position and 1 is a song row; onCreateViewHolder picks
     * the holder from this value.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) 2 else 1
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder = if (viewType == 2) LoadMoreViewHolder2(
            inflateView(
                layout = R.layout.god, parent = parent, addToParent = false
            ),
            true,
        ) else SongViewHolder(
            inflateView(
                layout = R.layout.gof, parent = parent, addToParent = false
            ))
        // findFragment throws when the parent belongs to no fragment; in that case the fragment
        // tag is not set.
        try {
            vh.itemView?.setTag(R.id.ec2, parent.findFragment<Fragment>())
        } catch (ignored: Throwable) {
        }
        vh.itemView.setTag(R.id.xrv, parent.hashCode())
        // A freshly inflated item view must not already have a parent; detach it unless the setting disables this
        try {
            if (vh.itemView.parent != null) {
                // Detaching is on by default and stays on if reading the setting throws.
                var needFix = true
                try {
                    SettingsManager.LIZLLL()
                    needFix = SettingsManager.LIZ("catch_onCreateViewHolder_crash", true)
                } catch (ignore: Exception) {
                }
                if (needFix) {
                    HookLogger.log(
                        StringBuffer("onCreateViewHolder getParent() != null crash hook, holder ")
                            .append(vh.javaClass.name)
                            .append(" parent ").append(parent.javaClass.name)
                            .append(" viewType ").append(viewType).toString()
                    )
                    val viewParent = vh.itemView.parent as ViewGroup?
                    if (viewParent != null) {
                        removeViewFromParent(vh.itemView, viewParent)
                    }
                }
            }
        } catch (t: Exception) {
            // Errors from the check or the removal go to both reporters instead of failing view
            // creation.
            ExceptionReporter.report(t)
            ErrorReporter.report(t)
        }

        CrashContext.lastHolderClassName = vh.javaClass.name

        return vh
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        BgmPlayer.addListener(this)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Once the adapter leaves the RecyclerView, player callbacks no longer reach it.
        BgmPlayer.getListeners().remove(this)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is SongViewHolder) {
            // Song row positions match indexes in songs; the footer holder never reaches this
            // branch.
            val song = ListProtector.get(songs, position)
            val isPlaying: Boolean = playlistViewModel?.repository?.playingSong?.id == song.id
            val itemView: View = holder.itemView
            ImageLoader2.newBuilder()
                .withUrl(song.coverUrl)
                .apply { placeHolder = R.drawable.eah }
                .into(itemView.findViewById(R.id.bo5))
            itemView.findViewById<TextView>(R.id.bon).text = song.title
            // The title gets the highlight attribute only for the playing song while no page is
            // loading.
            itemView.findViewById<TextView>(R.id.bon).setTextColor(
                resolveColor(
                    if (isPlaying && !isLoading) R.attr.zd else R.attr.fn6,
                    itemView.context
                )
            )
            itemView.findViewById<TextView>(R.id.bo2).text = song.author
            // Duration is split as seconds: 185 gives minutes 3 and seconds 5, shown as 03 : 05.
            val minutes = song.duration / 60
            val seconds = song.duration % 60
            // In right-to-left layouts the middle-dot separator comes after the time instead of
            // before it.
            itemView.findViewById<TextView>(R.id.bo6).text =
                if (DisplayUtils.isRtl()) {
                    String.format("%02d : %02d \u00b7 ", minutes, seconds)
                } else {
                    String.format(" \u00b7 %02d : %02d", minutes, seconds)
                }
            if (song.isFavourite) {
                itemView.findViewById<LiveIconView>(R.id.hak)
                    .setIconAttr(R.attr.c4c)
            } else {
                itemView.findViewById<LiveIconView>(R.id.hak)
                    .setIconAttr(R.attr.c4b)
            }
            itemView.findViewById<View>(R.id.q8o)
                .gone()
            // The looping playing animation shows only when this row holds the playing song, the
            // player is playing and no page is loading.
            if (isPlaying && BgmPlayer.isPlaying && !isLoading) {
                itemView.findViewById<LiveLottieView>(R.id.q8o).loadLottie(
                    dirName = "tiktok_live_broadcast_demand_1",
                    assetsName = "live_play_song_anim.zip",
                    imageAssetsFolder = "images",
                    loop = true,
                )
                itemView.findViewById<View>(R.id.q8o).visible()
            } else {
                itemView.findViewById<View>(R.id.q8o).gone()
                // Rows for other songs hide the playing icon, get 500 ms throttled play and
                // favorite clicks, and stop here.
                if (!isPlaying) {
                    holder.playingIcon.invisible()
                    setThrottledClick(500L, holder.itemView) { playlistViewModel?.playSong(song) }
                    setThrottledClick(500L, itemView.findViewById<View>(R.id.hak)) {
                        songListViewModel?.toggleFavorite(song, itemView)
                    }
                    return
                }
            }
            // For the playing song, the playing icon stays hidden unless a page is loading. Every
            // path attaches the same play and favorite handlers.
            if (!isLoading) {
                holder.playingIcon.invisible()
                setThrottledClick(500L, holder.itemView) { playlistViewModel?.playSong(song) }
                setThrottledClick(500L, itemView.findViewById<View>(R.id.hak)) {
                    songListViewModel?.toggleFavorite(song, itemView)
                }
                return
            }
            holder.playingIcon.visible()
            setThrottledClick(500L, holder.itemView) { playlistViewModel?.playSong(song) }
            setThrottledClick(500L, itemView.findViewById<View>(R.id.hak)) {
                songListViewModel?.toggleFavorite(song, itemView)
            }
            return
        } else if (holder is LoadMoreViewHolder2) {
            // The footer's loading state comes from hasMore in the no-album list, or from this
            // album's favoriteStates entry. A null value leaves the holder unchanged, and with
            // loadMoreEnabled false the holder always gets true.
            val albumIdNotExist = albumId == -1L
            if (albumIdNotExist) {
                songListViewModel?.hasMore?.let {
                    if (holder.loadMoreEnabled) {
                        holder.setLoadingState(!it)
                    } else {
                        holder.setLoadingState(true)
                    }
                }
            } else {
                songListViewModel?.favoriteStates?.get(albumId)?.let {
                    if (holder.loadMoreEnabled) {
                        holder.setLoadingState(!it)
                    } else {
                        holder.setLoadingState(true)
                    }
                }
            }
        }
        return
    }

    override fun onSongFavoriteChanged() {
        // Favorite and play-state changes redraw only the playing song's row. A playing-song
        // change redraws every row, so the previous song's row loses its highlight.
        notifyItemChanged(getPlayingSongIndex())
    }

    /**
     * Searches songs in order for the repository's playing song id. Returns -1 when there is no
     * view model, no playing song or no match.
     */
    fun getPlayingSongIndex(): Int {
        for ((index, song) in songs.withIndex()) {
            playlistViewModel?.repository?.playingSong?.run {
                if (song.id == this.id) {
                    return index
                }
            }
        }
        return -1
    }

    override fun onPlayingSongUpdated() {
        notifyDataSetChanged()
    }

    override fun onPlayStateChanged() {
        notifyItemChanged(getPlayingSongIndex())
    }
}
