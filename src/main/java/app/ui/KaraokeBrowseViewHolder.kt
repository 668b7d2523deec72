/*
 * Binds one browsed song row: a status button whose text, selected state and width depend on the
 * tab's role and category, plus a favourite icon. Clicks on both views go through throttledClick
 * with a 500 ms interval and become request objects handed to tabInfo.setListener. onUpdate maps
 * each KaraokeEvent2 to the bind step it affects, with FULL_UPDATE rebinding everything. Download
 * progress comes from progressProvider only when the song's add or self-request state is neither
 * finished nor untouched, and showProgress writes it only while the song is ADDING or REQUESTING.
 */
package app.ui

import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import app.ui.KaraokeEvent2.*
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.ss.android.ugc.tiktok.lite.R

/**
 * 展示浏览歌曲的ViewHolder。
 *
 * @property progressProvider 根据歌曲Id返回对应歌曲的进度
 */
open class KaraokeBrowseViewHolder(
    role: Int,
    view: View,
    private val progressProvider: (songId: Long) -> Int?,
) : DownloadTask2(role, view) {
    
    /**
     * Looked up by id and always used through safe calls, so a layout without this view skips
     * status binding instead of failing.
     */
    private val statusView = view.findViewById<ScalableTextView>(R.id.llk)
    
    private val iconView = view.findViewById<LiveIconView>(R.id.llp)
    
    
    /** [statusView] 使用固定宽度时的宽度，此时开启文字大小自适应 */
    private val statusWidth = 72f.dp.toInt()
    /**
     * Used with paddingEnd as the minimum and maximum text size, in pixels, for auto-sizing in the
     * fixed-width branch of bindStatus.
     */
    private val paddingStart = view.context.resources.getDimensionPixelSize(R.dimen.az5)
    private val paddingEnd = view.context.resources.getDimensionPixelSize(R.dimen.az3)
    
    init {
        // The status view forwards the clicked view to onClick, which subclasses may override; the
        // icon only triggers fav.
        statusView?.let { throttledClick(500L, it) { clicked -> onClick(clicked) } }
        iconView?.let { throttledClick(500L, it) { fav() } }
    }
    
    /**
     * Picks a request from the tab's role and category and sends it only while the song is still
     * in its untouched state, so a repeat tap during a pending request does nothing. Role 2 in
     * category 2 requests for self; role 1, or role 3 in category 2, adds to the queue; every
     * other case sends a singer request. Example: role 3, categoryId 2, addStatus UN_ADD sends
     * AddToQueueRequest. With no tab info the else branch is chosen, but the safe call sends
     * nothing.
     */
    open fun onClick(view: View?) {
        // Nothing happens until a song has been bound.
        val song = song ?: return
        val info = tabInfo
        when {
            info?.role == 2 && info.categoryId == 2 -> {
                if (song.isRequestedForSelf != RequestStatus.NOT_REQUESTED) return
                tabInfo?.setListener(RequestForSelfRequest(song))
            }
            
            (info?.role == 1
                    || info?.role == 3 && info.categoryId == 2) -> {
                if (song.addStatus != AddStatus.UN_ADD) return
                tabInfo?.setListener(AddToQueueRequest(song))
            }
            
            else -> {
                if (song.isRequested) return
                tabInfo?.setListener(SingerRequest(song))
            }
        }
        
    }
    
    /**
     * Runs the base update first, then refreshes only what the event touches; FINISH_DOWNLOAD,
     * ADDED, REQUESTED and REQUESTED_FOR_SELF all rebind the status, and unlisted events such as
     * PLAY_STATUS change nothing here.
     */
    override fun onUpdate(song: Song2, position: Int, event: KaraokeEvent2) {
        super.onUpdate(song, position, event)
        when (event) {
            FULL_UPDATE -> {
                updateFavIcon(song.isFavorite)
                bindStatus(song)
                bindExtra(song)
            }
            
            FAV_CHANGE -> updateFavIcon(song.isFavorite)
            // Shows 0% straight away; showProgress ignores it unless the song is ADDING or
            // REQUESTING.
            START_DOWNLOAD -> showProgress(0)
            FINISH_DOWNLOAD,
            ADDED -> bindStatus(song)
            REQUESTED -> bindStatus(song)
            REQUESTED_FOR_SELF -> bindStatus(song)
            else -> {}
        }
    }
    
    /** 非必要状态的绑定置于此处，一般来说只会全量刷新时调用 */
    open fun bindExtra(song:Song2):Unit{}
    
    /** 绑定状态文字与选中状态 */
    open fun bindStatus(song: Song2) {
        // Without tab info the role falls back to 2 and categoryId to 0, which reaches the last
        // branch and shows the text chosen by isRequested.
        val role = tabInfo?.role ?: 2
        val category = tabInfo?.tabId
        val categoryId = tabInfo?.categoryId ?: 0
        when {
            // && binds tighter than ||, so this reads role == 1 || (role == 3 && categoryId == 2).
            // Any add status other than ADDED or UN_ADD shows progress from progressProvider, or 0
            // when it returns null.
            role == 1 || role == 3 && categoryId == 2 -> {
                when (song.addStatus) {
                    AddStatus.ADDED -> statusView?.apply {
                        setText(getStringResource(R.string.n5a))
                        isSelected = true
                    }
                    
                    AddStatus.UN_ADD -> statusView?.apply {
                        setText(getStringResource(R.string.n5_))
                        isSelected = false
                    }
                    
                    else -> showProgress(progressProvider(song.id) ?: 0)
                }
                
                // 宽度随内容，关闭文字大小自适应
                statusView?.apply {
                    // Assigning layoutParams back, not only mutating the width, is what requests a
                    // new layout with the changed width.
                    val params = layoutParams
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                }
            }
            
            role == 3 && categoryId == 2 -> {
                when (song.isRequestedForSelf) {
                    RequestStatus.REQUESTED -> statusView?.apply {
                        setText(getStringResource(R.string.n5a))
                        isSelected = true
                    }
                    
                    RequestStatus.NOT_REQUESTED -> statusView?.apply {
                        setText(getStringResource(R.string.n5_))
                        isSelected = false
                    }
                    
                    else -> showProgress(progressProvider(song.id) ?: 0)
                }
                
                // 宽度随内容，关闭文字大小自适应
                statusView?.apply {
                    val params = layoutParams
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                }
            }
            
            else -> {
                // In category 2 the button follows the self-request status and may show progress;
                // in any other category only isRequested decides the text, so no progress appears
                // there.
                if (categoryId == 2) {
                    when (song.isRequestedForSelf) {
                        RequestStatus.REQUESTED -> statusView?.apply {
                            setText(getStringResource(R.string.n5v))
                            isSelected = true
                        }
                        
                        RequestStatus.NOT_REQUESTED -> statusView?.apply {
                            setText(getStringResource(R.string.n5u))
                            isSelected = false
                        }
                        
                        else -> showProgress(progressProvider(song.id) ?: 0)
                    }
                } else if (song.isRequested) {
                    statusView?.apply {
                        setText(getStringResource(R.string.n5v))
                        isSelected = true
                    }
                } else {
                    statusView?.apply {
                        setText(getStringResource(R.string.n5u))
                        isSelected = false
                    }
                }
                
                // 固定宽度，开启文字大小自适应
                statusView?.apply {
                    val params = layoutParams
                    // Fixed at 72 dp; auto-size then fits the text between the two dimension sizes
                    // in 1 px steps.
                    params.width = statusWidth
                    layoutParams = params
                    TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                        this,
                        this@KaraokeBrowseViewHolder.paddingStart,
                        this@KaraokeBrowseViewHolder.paddingEnd,
                        1,
                        TypedValue.COMPLEX_UNIT_PX
                    )
                }
            }
        }
        
        // Logged after every bind with the resulting status text, so a wrong label can be traced
        // to the role, category and song state that chose it.
        Logger.info(
            "KaraokeBrowseViewHolder",
            "Role: $role, Category: ${ClassTagHelper.format(categoryId)}, Text: ${statusView?.text ?: ""}, SongInfo: $song"
        )
    }
    
    /** 显示进度文字 */
    fun showProgress(progress: Int) {
        // Returns early when no song is bound or the song is neither ADDING nor REQUESTING, so a
        // late progress value cannot overwrite a final status text. Otherwise the view is marked
        // selected and shows the value with a percent sign, e.g. 45 becomes "45%".
        val song = song ?: return
        if (song.addStatus != AddStatus.ADDING && song.isRequestedForSelf != RequestStatus.REQUESTING) return
        
        statusView?.apply {
            if (!isSelected) {
                isSelected = true
            }
            text = buildString {
                append(progress)
                append('%')
            }
        }
        
    }
    
    /**
     * Sends a Favorite request for the bound song; with no bound song the elvis return skips it.
     */
    private fun fav() {
        tabInfo?.setListener(UiViewModel.Favorite(song ?: return))
    }
    
    /**
     * The icon is visible only when the tab enables favourites; attribute c4c is shown for a
     * favourite and c4b otherwise.
     */
    fun updateFavIcon(isFavorite: Boolean) {
        if (tabInfo?.isFavEnabled == true) {
            iconView.visible()
            if (isFavorite) {
                iconView?.setIconAttr(R.attr.c4c)
            } else {
                iconView?.setIconAttr(R.attr.c4b)
            }
            
        } else {
            iconView.gone()
        }
        
    }
}
